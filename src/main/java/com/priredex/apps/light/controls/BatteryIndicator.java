/*
 * Shows battery charge on a progress bar. The constructor registers a BatteryReceiver for
 * battery-changed and power connect or disconnect broadcasts. That receiver works out a 0 to 1
 * level and a charging flag and calls back updateLevel.
 */
package com.priredex.apps.light.controls;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ProgressBar;

import com.priredex.apps.light.FullscreenActivity;

/**
 * Shows the battery level on a progress bar, which is hidden while the device is charging.
 */
public class BatteryIndicator {

    protected BatteryReceiver receiver;

    protected ProgressBar progressBar;

    protected FullscreenActivity activity;

    public BatteryIndicator(FullscreenActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;

        // The receiver takes this indicator as its owner, so it must be built before it is
        // registered.
        receiver = new BatteryReceiver(this);

        // register the receiver with the activity
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        activity.registerReceiver(receiver, filter);
    }

    public BatteryReceiver getReceiver() {
        return this.receiver;
    }

    public View getProgressBar() {
        return this.progressBar;
    }

    public void updateLevel(float level, boolean charging) {
        // level is a fraction, so with a bar maximum of 100 a level of 0.8 gives progress 80.
        progressBar.setProgress((int) (progressBar.getMax() * level));
        // Alpha follows the charge but never drops below 0.25, so a level of 0.1 still shows at
        // 0.25. Charging sets alpha to 0, which hides the bar but keeps its layout space.
        progressBar.setAlpha(charging ? 0f : Math.max(0.25f, level));
    }
}
