/*
 * Saves the light_in_bk check box state through SettingsStore.saveBoolean on each change.
 */
package com.priredex.apps.light.controls;

import android.widget.CompoundButton;

class InBackgroundToggleListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsStore settings;

    InBackgroundToggleListener(SettingsStore settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // saveBoolean also posts a CheckBoxUpdater for this key; the box already holds the value,
        // so nothing further fires.
        settings.saveBoolean("light_in_bk", isChecked);
    }
}
