/*
 * Passes seek bar changes to BrightnessController as a 0 to 1 fraction and ignores touch start and
 * stop.
 */
package com.priredex.apps.light.controls;

import android.widget.SeekBar;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    final BrightnessController owner;

    public BrightnessSeekListener(BrightnessController owner) {
        super();
        this.owner = owner;
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The float cast keeps the fraction from truncating to 0; for example, progress 50 of max
        // 200 gives 0.25. It applies whether the change came from the user or from code.
        owner.setScreenBrightness((float)progress / seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
