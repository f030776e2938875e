/*
 * Keeps the app's boolean settings in a private SharedPreferences file and keeps the settings
 * check boxes in step with it. The constructor writes back the current or default values, which
 * also sets the boxes, then attaches listeners so each later check box change is saved.
 * saveBoolean commits a value and posts a CheckBoxUpdater to show it.
 */
package com.priredex.apps.light.controls;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.priredex.apps.light.R;

public class SettingsStore {

    protected SharedPreferences preferences;

    protected View root;

    protected Activity activity;

    public SettingsStore(Activity activity, View root) {
        this.activity    = activity;
        // All settings share this private preferences file.
        this.preferences = activity.getSharedPreferences("com.priredex.apps.light.config", Context.MODE_PRIVATE);
        this.root        = root;

        // persist the current values (or their defaults) and sync the checkboxes
        this.saveBoolean("light_in_bk", this.isLightInBackground());
        // Writing defaults on first run stores explicit values. Run on the UI thread,
        // runOnUiThread applies the updaters at once, before the listeners below are attached, so
        // these writes cause no extra saves.
        this.saveBoolean("light_on_start", this.isLightOnStart());

        ((CheckBox)this.root.findViewById(R.id.light_on_start)).setOnCheckedChangeListener(new StartupToggleListener(this));
        ((CheckBox)this.root.findViewById(R.id.light_in_bk)).setOnCheckedChangeListener(new InBackgroundToggleListener(this));
    }

    public void saveBoolean(String name, boolean value) {
        // write the setting

        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(name, value);
        // commit writes before returning, so a read right after sees the new value.
        editor.commit();

        // update the matching checkbox on the UI thread
        this.activity.runOnUiThread(
            new CheckBoxUpdater(this, name, value)
        );
    }

    public boolean isLightInBackground() {
        // Lighting in the background defaults to true; lighting on start defaults to false.
        return preferences.getBoolean("light_in_bk", true);
    }

    public boolean isLightOnStart() {
        return preferences.getBoolean("light_on_start", false);
    }

    public boolean isFlipped() {
        // flipped is read here but has no writer or check box in this class, so it stays false
        // unless set elsewhere.
        return preferences.getBoolean("flipped", false);
    }
}
