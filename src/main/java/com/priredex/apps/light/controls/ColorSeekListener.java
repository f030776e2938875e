package com.priredex.apps.light.controls;

import android.widget.SeekBar;

/**
 * Listens for change events to the seek bar and converts them to a colour as the screen background.
 * The background colour is also used to tint the seek bar thumb, so the colours match.
 *
 */
public class ColorSeekListener implements SeekBar.OnSeekBarChangeListener {

    final ColorController controller;

    public ColorSeekListener(ColorController owner) {
        super();
        this.controller = owner;
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress over max gives 0 to 1, so 30 of 100 is 0.3. This also fires for programmatic
        // changes, since fromUser is ignored.
        controller.applyLevel((float)progress / seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
