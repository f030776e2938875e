/*
 * Saves the light_on_start check box state through SettingsStore.saveBoolean on each change.
 */
package com.priredex.apps.light.controls;

import android.widget.CompoundButton;

class StartupToggleListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsStore settings;

    StartupToggleListener(SettingsStore settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The key must match both the preference name and the check box id name, because
        // CheckBoxUpdater finds the view by this key.
        settings.saveBoolean("light_on_start", isChecked);
    }
}
