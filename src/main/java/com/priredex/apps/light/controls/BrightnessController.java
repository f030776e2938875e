/*
 * Applies a per-window brightness override. Its BrightnessSeekListener, handed out through
 * getListener, turns seek bar positions into calls to setScreenBrightness.
 */
package com.priredex.apps.light.controls;

import android.view.WindowManager;

import com.priredex.apps.light.FullscreenActivity;

public class BrightnessController {

    protected FullscreenActivity activity;

    protected BrightnessSeekListener listener;

    public BrightnessController(FullscreenActivity activity) {
        this.activity = activity;
        // The listener keeps this controller as its owner so it can call setScreenBrightness.
        this.listener = new BrightnessSeekListener(this);
    }

    public BrightnessSeekListener getListener() {
        return this.listener;
    }

    /**
     * brightness sets this window's brightness override from 0 to 1. It does not change the system
     * setting.
     */
    public void setScreenBrightness(float brightness) {
        // The window's current layout params are read, changed and then written back.
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        // Writing the params back through setAttributes is what makes the window apply the new
        // brightness.
        activity.getWindow().setAttributes(attributes);
    }
}
