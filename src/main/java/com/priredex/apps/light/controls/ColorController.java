package com.priredex.apps.light.controls;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;

import com.priredex.apps.light.FullscreenActivity;

public class ColorController {

    protected FullscreenActivity activity;

    protected View background;

    protected SeekBar seekBar;

    protected ColorSeekListener listener;

    public ColorController(FullscreenActivity activity, View background, SeekBar seekBar) {
        this.activity   = activity;
        this.listener   = new ColorSeekListener(this);
        this.background = background;
        this.seekBar    = seekBar;
    }

    public ColorSeekListener getListener() {
        return this.listener;
    }


    /**
     * level is 0 to 1 from the seek bar. A level of 0.2 gives roughly red 153, green 102 and blue
     * 51, so red rises fastest. Each channel stops at 255.
     */
    public void applyLevel(float level) {

        // The OR forces full opacity.
        int bg = 0xFF000000 | Color.rgb(
            Math.min(255, (int)(level / 0.3333333334 * 255.0))
            ,Math.min(255, (int)(level / 0.5 * 255.0))
            ,(int)(255f * level)
        );

        background.setBackgroundColor(bg);

        tintThumb(bg);
    }

    /**
     * Tints the thumb of the seek so it matches the background
     * @param bg the background colour
     */
    @SuppressLint("NewApi")
    public void tintThumb(int bg) {

        // getThumb needs API 16 (Jelly Bean), so below that the thumb is left untinted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // mask out transparency and add alpha of 0.5
            seekBar.getThumb().setColorFilter(bg & 0x80FFFFFF, PorterDuff.Mode.SRC_ATOP);
        }
    }

}
