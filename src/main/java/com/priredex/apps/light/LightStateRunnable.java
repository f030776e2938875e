/*
 * Updates the light button image and fades both the decoration view and the background view to
 * match the activity's lightOn field. refreshLightState posts it to the UI thread after setting
 * the torch.
 */
package com.priredex.apps.light;

import android.view.animation.AnimationUtils;

class LightStateRunnable implements Runnable {
    final FullscreenActivity activity;

    LightStateRunnable(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // lightOn is read when the runnable executes, not when it is posted, so a change made in
        // between is what gets shown.
        activity.lightButton.setImageDrawable(activity.getResources().getDrawable(activity.lightOn ? R.drawable.power_on_btn : R.drawable.power_off_btn));

        activity.findViewById(R.id.lightDeco).startAnimation(
                AnimationUtils.loadAnimation(activity, activity.lightOn ? R.anim.fadein : R.anim.fadeout));
        activity.findViewById(R.id.lightBk).startAnimation(
                AnimationUtils.loadAnimation(activity, activity.lightOn ? R.anim.fadein : R.anim.fadeout));
    }
}
