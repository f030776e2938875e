/*
 * Responds to the lefty toggle by mirroring the interface at once, then storing the choice in the
 * settings store under the "flipped" key.
 */
package com.priredex.apps.light;

import android.widget.CompoundButton;

class FlipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FullscreenActivity activity;

    FlipCheckedListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.setMirrored(isChecked);
        activity.settingsStore.saveBoolean("flipped", isChecked);
    }
}
