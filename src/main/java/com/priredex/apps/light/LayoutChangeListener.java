/*
 * Runs on each layout of the content view. It shows the battery bar and the brightness bar only
 * when the view is at least 250 px taller than the bar, and hides them otherwise.
 */
package com.priredex.apps.light;

import android.view.View;

class LayoutChangeListener implements View.OnLayoutChangeListener {
    final FullscreenActivity activity;

    LayoutChangeListener(FullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Hide the battery bar and brightness bar when there is not enough room for them
        activity.batteryBarController.getProgressBar().setVisibility(view.getHeight() < activity.batteryBarController.getProgressBar().getHeight() + 250 ? View.INVISIBLE : View.VISIBLE);

        // The brightness bar is compared by its width, which bindViews sets. For example, a 1536
        // px wide bar needs a content height of at least 1786 px.
        activity.displayBrightBar.setVisibility(view.getHeight() >= activity.displayBrightBar.getWidth() + 250 ? View.VISIBLE : View.INVISIBLE);
    }
}
