/*
 * Base for controllers that hold an activity, a view, option bits and a listener. create() picks
 * ImmersiveVisibilityController on Honeycomb and later and LegacyVisibilityController otherwise.
 */
package com.priredex.apps.light.visibility;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public abstract class VisibilityController {
    private static VisibilityListener noOpListener = new NoOpVisibilityListener();
    protected Activity activity;
    /**
     * Starts as the shared no-op listener.
     */
    protected VisibilityListener listener = noOpListener;
    protected int flags;
    protected View view;

    protected VisibilityController(Activity activity, View view, int flags) {
        this.activity = activity;
        this.view = view;
        this.flags = flags;
    }

    public static VisibilityController create(Activity activity, View view, int flags) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                ? new ImmersiveVisibilityController(activity, view, flags)
                : new LegacyVisibilityController(activity, view, flags);
    }

    abstract public void apply();

}
