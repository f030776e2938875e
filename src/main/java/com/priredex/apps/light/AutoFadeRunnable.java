/*
 * Fades out the main interface once, for use two seconds after the last touch movement while the
 * camera toggle is checked; the animationPlayed flag stops a second fade of an interface that is
 * already faded.
 */
package com.priredex.apps.light;

import android.view.animation.AnimationUtils;

class AutoFadeRunnable implements Runnable {
    final FullscreenActivity activity;

    AutoFadeRunnable(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.cameraToggle.isChecked() && !activity.animationPlayed) {
            activity.findViewById(R.id.mainInterface).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fadeout));
            activity.animationPlayed = true;
        }
    }
}
