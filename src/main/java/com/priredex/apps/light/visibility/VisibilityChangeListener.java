/*
 * Reacts to system UI visibility changes for its owning controller. When any toggleMask bit is
 * present the UI counts as hidden, otherwise as shown, and each case updates the controller's
 * visible field and tells its listener.
 */
package com.priredex.apps.light.visibility;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

class VisibilityChangeListener implements View.OnSystemUiVisibilityChangeListener {

    final ImmersiveVisibilityController owner;

    VisibilityChangeListener(ImmersiveVisibilityController owner) {
        this.owner = owner;
    }

    @Override
    public void onSystemUiVisibilityChange(int flags) {
        // For example, with toggleMask holding only LOW_PROFILE and reported flags of 0 the test
        // fails, so the shown branch runs.
        if ((owner.toggleMask & flags) != 0) {
            // Below Jelly Bean the action bar and window fullscreen flag are switched by hand as
            // well.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                owner.activity.getActionBar().hide();
                owner.activity.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            owner.listener.onVisibilityChanged(false);
            owner.visible = false;
        }
        else {
            // Reapplies hiddenFlags so the chosen layout flags stay in effect while the UI is
            // shown.
            owner.view.setSystemUiVisibility(owner.hiddenFlags);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                owner.activity.getActionBar().show();
                owner.activity.getWindow().setFlags(0,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            owner.listener.onVisibilityChanged(true);
            owner.visible = true;
        }
    }

}
