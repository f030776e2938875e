/*
 * Touch listener that never consumes events. Returning false lets each touch continue to the
 * view's own handling.
 */
package com.priredex.apps.light;

import android.view.MotionEvent;
import android.view.View;

class PassThroughTouchListener implements View.OnTouchListener {
    final FullscreenActivity activity;

    PassThroughTouchListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
