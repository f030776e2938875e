/*
 * Posts a runnable after a delay in milliseconds, first removing pending posts of the same
 * runnable so only the newest stays queued.
 */
package com.priredex.apps.light.visibility;

import android.os.Handler;

public class DelayedRunner {
    /**
     * Created when the class loads, so it posts to the Looper of the thread that first uses this
     * class.
     */
    protected static Handler handler = new Handler();

    public static void runDelayed(int ms, Runnable runnable) {
        runDelayedOn(ms, runnable, handler);
    }

    public static void runDelayedOn(int ms, Runnable runnable, Handler handler) {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, ms);
    }
}
