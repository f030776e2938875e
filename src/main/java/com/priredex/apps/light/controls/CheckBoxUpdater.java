package com.priredex.apps.light.controls;

import android.widget.CheckBox;

class CheckBoxUpdater implements Runnable {

    final SettingsStore settings;
    private final String key;
    private final boolean v;

    CheckBoxUpdater(SettingsStore settings, String key, boolean v) {
        this.settings = settings;
        this.key = key;
        this.v   = v;
    }

    @Override
    public void run() {
        // The box is found by a view id named after the preference key, so each key has to match a
        // CheckBox id.
        CheckBox b = ((CheckBox) this.settings.root.findViewById(
            this.settings.activity.getResources().getIdentifier(
                "id/" + this.key, "CheckBox", "com.priredex.apps.light"
            )
        ));

        // A key with no matching view leaves b null, and nothing changes.
        if (null != b) {
            b.setChecked(v);
        }
    }
}
