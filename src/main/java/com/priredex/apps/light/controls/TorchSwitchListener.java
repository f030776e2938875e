package com.priredex.apps.light.controls;

import android.widget.CompoundButton;

/**
 * the listener to handle the switch on / switch off of the light
 *
 */
class TorchSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final FlashlightController controller;

    TorchSwitchListener(FlashlightController controller) {
        this.controller = controller;
    }

    /**
     * The switch's checked state maps directly onto preview on or off.
     */
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        controller.setPreview(isChecked);
    }
}
