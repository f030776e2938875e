/*
 * Scheduled by FlashlightController.stopCameraPreview, it reattaches the camera to the surface,
 * restarts the preview and fades the main interface out.
 */
package com.priredex.apps.light.controls;

import android.util.Log;
import android.view.SurfaceView;
import android.view.animation.AnimationUtils;

import com.priredex.apps.light.R;

import java.io.IOException;

class PreviewRestarter implements Runnable {

    private final SurfaceView view;

    final FlashlightController controller;

    PreviewRestarter(FlashlightController owner, SurfaceView view) {
        this.controller = owner;
        this.view       = view;
    }

    @Override
    public void run() {
        // The camera is read from the controller when this runs, not when it was scheduled; the
        // preview is rotated 90 degrees.
        this.controller.camera.setDisplayOrientation(90);

        try {
            this.controller.camera.setPreviewDisplay(
                view.getHolder()
            );
        }
        catch (IOException ie) {
            // A failure to attach the display is only logged, and the preview is still started
            // below.
            Log.e("Light", "couldn't recappture camera video");
        }

        this.controller.camera.startPreview();

        this.controller.activity.findViewById(R.id.mainInterface).startAnimation(
            AnimationUtils.loadAnimation(controller.activity, R.anim.fadeout)
        );
    }
}
