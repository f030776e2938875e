/*
 * Slides a left drawer in and out when its toggle button changes, keeping the open state in its
 * own flag. DrawerToggleListener flips that flag through setOpen, which runs slideIn or slideOut.
 * Each of these animates the view with id left_drawer_ref and plays a short fade on the toggle.
 * Closing moves the drawer's left margin negative at once. Opening resets the margin to zero only
 * when DrawerSlideListener sees the animation end.
 */
package com.priredex.apps.light.controls;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.priredex.apps.light.FullscreenActivity;
import com.priredex.apps.light.R;

public class DrawerController {

    protected FullscreenActivity activity;

    protected ToggleButton toggle;

    protected View drawer;

    /**
     * This starts false, so the first toggle change opens the drawer whatever the button's checked
     * state.
     */
    protected boolean open = false;

    public DrawerController(FullscreenActivity activity, View drawer, ToggleButton toggle) {
        this.activity = activity;
        this.drawer   = drawer;
        this.toggle   = toggle;

        // The listener ignores the button's checked value and simply inverts the open flag here.
        this.toggle.setOnCheckedChangeListener(new DrawerToggleListener(this));
    }

    /**
     * There is no check against the current state, so setOpen(true) twice replays the slide-in. It
     * returns this so calls can be chained.
     */
    public DrawerController setOpen(boolean open) {
        this.open = open;

        if (open) {
            this.slideIn();
        }
        else {
            this.slideOut();
        }

        return this;
    }

    public boolean isOpen() {
        return this.open;
    }

    protected void slideOut() {
        // slide the drawer
        final View leftDrawer = activity.findViewById(R.id.left_drawer_ref);

        leftDrawer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.left_drawer_out));

        // update the margins to follow the drawer
        RelativeLayout interactionPanel = (RelativeLayout)activity.findViewById(R.id.mainInterface);
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)leftDrawer.getLayoutParams();
        // The offset is 200 dp converted to pixels; at density 2.0 this gives a left margin of
        // -400 px, which moves the drawer left.
        p.setMargins((int)(-200f * this.activity.getResources().getDisplayMetrics().density), 0, 0, 0);
        // Both the drawer and the main panel are re-laid out so the panel follows the new margin.
        leftDrawer.requestLayout();
        interactionPanel.requestLayout();

        this.fadeToggle();
    }

    protected void slideIn() {
        // slide the drawer
        final View leftDrawer = activity.findViewById(R.id.left_drawer_ref);

        Animation a = AnimationUtils.loadAnimation(activity, R.anim.left_drawer_in);
        // The margin is reset only when the animation ends, so the drawer lands in place after
        // sliding.
        a.setAnimationListener(new DrawerSlideListener(this, leftDrawer));

        leftDrawer.startAnimation(a);
        leftDrawer.requestFocus();

        this.fadeToggle();
    }

    /**
     * Plays a short fade-in on the toggle button.
     */
    protected void fadeToggle() {
        Animation a = AnimationUtils.loadAnimation(activity, R.anim.fadein);
        // With fill-after off, the toggle returns to its normal look once the 100 ms fade is done.
        a.setFillAfter(false);
        a.setDuration(100L);
        toggle.startAnimation(a);
    }
}
