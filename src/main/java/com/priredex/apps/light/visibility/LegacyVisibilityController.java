package com.priredex.apps.light.visibility;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * For devices below API 11, which have no system UI flags: the status bar is hidden through the
 * window's FLAG_FULLSCREEN instead.
 */
public class LegacyVisibilityController extends VisibilityController {

    protected LegacyVisibilityController(Activity activity, View view, int flags) {
        super(activity, view, flags);
    }

    /**
     * With option bit 0x2 the status bar is hidden and the listener is told the bars are hidden.
     */
    @Override
    public void apply() {
        if ((flags & 2) != 0) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            listener.onVisibilityChanged(false);
        }
    }
}
