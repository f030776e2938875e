/*
 * Receives fling gestures from the activity's gesture detector. Vertical velocity slides the
 * control panel in or out, and horizontal velocity opens or closes the left drawer.
 */
package com.priredex.apps.light;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FullscreenActivity activity;

    FlingGestureListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.d("Gestures", "onFling: " + e1.toString() + e2.toString());

        activity.slideControls(velocityY);
        activity.handleFling(velocityX);
        // Returning true marks the fling as consumed.
        return true;
    }
}
