/*
 * Posted to the UI thread by SettingsStore.saveBoolean. It finds the check box whose view id name
 * matches the preference key and sets it to the saved value.
 */
package com.priredex.apps.light.controls;

import android.widget.CheckBox;

class CheckBoxUpdater implements Runnable {

    final SettingsStore settings;
    private final String key;
    private final boolean value;

    CheckBoxUpdater(SettingsStore settings, String key, boolean value) {
        this.settings = settings;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        // The view is looked up by name at run time, so a preference key must equal the id name of
        // its check box in the layout.
        CheckBox checkBox = ((CheckBox) this.settings.root.findViewById(
            this.settings.activity.getResources().getIdentifier(
                "id/" + this.key, "CheckBox", "com.priredex.apps.light"
            )
        ));

        // A key with no matching view leaves checkBox null, and nothing changes.
        if (null != checkBox) {
            // setChecked notifies listeners only when the state changes. After a user tap, this
            // posted update finds the same value already set and does not re-enter saveBoolean.
            checkBox.setChecked(value);
        }
    }
}
