package com.priredex.apps.light.controls;

import android.hardware.Camera;
import android.view.ScaleGestureDetector;

class ZoomListener
    extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final FlashlightController controller;

    private final float minZoom = 0.5f;
    private final float maxZoom = 10f;
    private       float zoomLevel = 1f;

    ZoomListener(FlashlightController owner) {
        super();
        this.controller = owner;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector)
    {
        if (this.controller.previewEnabled) {
            // The pinch level is multiplied by the gesture's scale factor and kept within 0.5 to
            // 10.
            zoomLevel = Math.max(minZoom, Math.min(zoomLevel * detector.getScaleFactor(), maxZoom));

            // apply the zoom to the camera
            Camera.Parameters p = controller.camera.getParameters();

            if (p.isZoomSupported()) {
                // With a camera max of 30, level 0.5 gives 1.5 (held at 1), level 1 gives 3 and
                // level 10 gives 30.
                int cameraMaxZoom = p.getMaxZoom();

                // map the pinch level onto the camera's zoom range, clamped to [1, cameraMaxZoom]
                int newZoom = (int) Math.max(1f, Math.min(cameraMaxZoom * zoomLevel / maxZoom, cameraMaxZoom));

                p.setZoom(newZoom);

                controller.camera.setParameters(p);
            }
        }

        // Returning true resets the detector's scale factor, so each call reports the change since
        // the last handled one.
        return true;
    }
}
