package com.priredex.apps.light;

import android.widget.CompoundButton;

class FlipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final FullscreenActivity activity;

    FlipCheckedListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Applies the mirror at once and stores it under the key flipped.
        activity.setMirrored(b);
        activity.lightController.saveBoolean("flipped", b);
    }
}
