/*
 * Handles clicks on the light button by flipping the torch. It reads the camera's current flash
 * mode, stores the inverse in the activity's lightOn, and lets refreshLightState switch the torch
 * and redraw the controls.
 */
package com.priredex.apps.light;

import android.content.pm.PackageManager;
import android.hardware.Camera.Parameters;
import android.view.HapticFeedbackConstants;
import android.view.View;

class FlashToggleListener implements View.OnClickListener {
    final FullscreenActivity activity;

    FlashToggleListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing on devices without a flash, or before the service has connected, because
        // the camera comes from the bound service.
        if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && activity.lightService != null) {
            Parameters p = activity.lightService.getCamera().getParameters();

            // Any mode other than torch counts as off, so the click turns the light on.
            activity.lightOn = !p.getFlashMode().equals(Parameters.FLASH_MODE_TORCH);
            activity.refreshLightState(activity.lightOn);

            view.performHapticFeedback(
                    HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
    }
}
