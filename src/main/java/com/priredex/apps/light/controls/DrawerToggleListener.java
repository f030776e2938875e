/*
 * Turns each checked change of the drawer toggle into a flip of DrawerController's open state.
 */
package com.priredex.apps.light.controls;

import android.widget.CompoundButton;

class DrawerToggleListener implements CompoundButton.OnCheckedChangeListener {

    final DrawerController drawer;

    DrawerToggleListener(DrawerController drawer) {
        this.drawer = drawer;
    }

    @SuppressWarnings("UnusedParameters")
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is ignored; the controller's own flag decides whether the drawer opens or
        // closes.
        drawer.setOpen(!drawer.isOpen());
    }
}
