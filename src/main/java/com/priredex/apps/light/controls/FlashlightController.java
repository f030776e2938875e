/*
 * Uses the camera preview as the light. TorchSwitchListener calls setPreview on switch changes,
 * and ZoomListener, fed by the pinch detector, zooms only while previewEnabled is true. Turning
 * the preview on shows the surface, stops the camera preview and schedules PreviewRestarter 350 ms
 * later to reattach and restart it. Turning it off hides the surface and fades the main interface
 * in. A null camera makes stopCameraPreview do nothing and return false.
 */
package com.priredex.apps.light.controls;

import android.hardware.Camera;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import com.priredex.apps.light.FullscreenActivity;
import com.priredex.apps.light.R;
import com.priredex.apps.light.visibility.DelayedRunner;

public class FlashlightController {

    protected Camera camera;

    protected TorchSwitchListener checkedListener;

    protected FullscreenActivity activity;

    protected ScaleGestureDetector zoomDetector;

    /**
     * ZoomListener reads this flag and ignores pinches while the preview is off.
     */
    protected boolean previewEnabled = false;

    public FlashlightController(FullscreenActivity activity, Camera camera) {

        this.setCamera(camera);

        this.activity        = activity;
        this.checkedListener = new TorchSwitchListener(this);
        this.zoomDetector    = new ScaleGestureDetector(this.activity, new ZoomListener(this));
    }

    public CompoundButton.OnCheckedChangeListener getCheckedListener() {
        return this.checkedListener;
    }

    public FlashlightController setCamera(Camera camera) {
        this.camera = camera;
        return this;
    }

    public FlashlightController setPreview(boolean enabled) {

        final SurfaceView view = (SurfaceView)activity.findViewById(R.id.videoView1);

        // INVISIBLE hides the surface but keeps its layout space.
        view.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);

        if (enabled) {
            boolean stopped = this.stopCameraPreview();

            // The animation flag is set only when a camera was present to stop and restart.
            if (stopped) {
                activity.setAnimationPlayed(enabled);
            }
        }
        else {
            // This fade-in pairs with the fade-out that PreviewRestarter plays when the preview
            // comes back.
            activity.findViewById(R.id.mainInterface).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadein));
        }

        // The flag is updated after the view changes, so zooming is enabled only once setPreview
        // has run.
        this.previewEnabled = enabled;

        return this;
    }

    public ScaleGestureDetector getZoomDetector() {
        return this.zoomDetector;
    }

    /**
     * Stops the camera preview and restarts it after a short delay.
     * @return whether a camera was available
     */
    public boolean stopCameraPreview() {
        final SurfaceView view = (SurfaceView)activity.findViewById(R.id.videoView1);
        // The surface is made visible before the delayed restart attaches the camera to its
        // holder.
        view.setVisibility(View.VISIBLE);

        boolean stopped = false;

        if (null != this.camera) {
            this.camera.stopPreview();

            // PreviewRestarter reads controller.camera when it runs, so a camera set through
            // setCamera within the 350 ms is the one restarted.
            DelayedRunner.runDelayed(350, new PreviewRestarter(this, view));

            stopped = true;
        }

        return stopped;
    }

}
