/*
 * Chooses system UI flags from the controller's option bits, and apply() only installs a listener
 * that reacts to later visibility changes.
 */
package com.priredex.apps.light.visibility;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ImmersiveVisibilityController extends LegacyVisibilityController {

    /**
     * Updated by VisibilityChangeListener on each visibility change.
     */
    boolean visible = true;
    private View.OnSystemUiVisibilityChangeListener uiVisibilityListener = new VisibilityChangeListener(this);
    /**
     * Flags set again on the view whenever the system UI is reported as shown.
     */
    int hiddenFlags = 0;
    private int fullscreenFlags = View.SYSTEM_UI_FLAG_LOW_PROFILE;
    /**
     * A visibility change with any of these bits set is treated as hidden.
     */
    int toggleMask = View.SYSTEM_UI_FLAG_LOW_PROFILE;

    @SuppressLint("InlinedApi")
    protected ImmersiveVisibilityController(Activity activity, View view, int flags) {
        super(activity, view, flags);
        // controller option bit 0x2
        if ((this.flags & 2) != 0) {
            // Lets content lay out beneath the status bar while it is shown.
            hiddenFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            fullscreenFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        // controller option bits 0x2 or 0x4
        if ((this.flags & 6) != 0) {
            // Option value 4 alone gives hiddenFlags of LAYOUT_HIDE_NAVIGATION and a toggleMask of
            // LOW_PROFILE plus HIDE_NAVIGATION.
            hiddenFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            fullscreenFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            toggleMask |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
    }

    @Override
    public void apply() {
        // Sets no visibility flags itself; any change takes effect only when the system reports
        // one.
        view.setOnSystemUiVisibilityChangeListener(uiVisibilityListener);
    }

}
