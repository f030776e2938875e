/*
 * Attached by DrawerController.slideIn. When the slide-in animation ends, it zeroes the drawer's
 * margins, undoing the negative left margin set by slideOut.
 */
package com.priredex.apps.light.controls;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.priredex.apps.light.R;

class DrawerSlideListener implements Animation.AnimationListener {

    private final View drawerView;
    final DrawerController drawer;

    DrawerSlideListener(DrawerController owner, View drawerView) {
        this.drawer     = owner;
        this.drawerView = drawerView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // we need to put the margins back at the new point now the animation is over
        final RelativeLayout interactionPanel = (RelativeLayout)drawer.activity.findViewById(R.id.mainInterface);

        ((ViewGroup.MarginLayoutParams) drawerView.getLayoutParams()).setMargins(0, 0, 0, 0);
        // Requesting layout on both views makes the margin change take effect and lets the main
        // panel follow the drawer.
        drawerView.requestLayout();
        interactionPanel.requestLayout();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
