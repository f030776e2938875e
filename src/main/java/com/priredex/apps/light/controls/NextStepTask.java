/*
 * TimerTask that ends one entry's off gap by calling MorsePlayer.playNext with the entries still
 * to play.
 */
package com.priredex.apps.light.controls;

import java.util.ArrayList;
import java.util.Map;
import java.util.TimerTask;

class NextStepTask extends TimerTask {

    private final ArrayList<Map.Entry<Float, Character>> remaining;
    final PlaybackStep step;

    NextStepTask(PlaybackStep step, ArrayList<Map.Entry<Float, Character>> remaining) {
        super();
        this.step      = step;
        this.remaining = remaining;
    }

    @Override
    public void run() {
        // This runs on the Timer thread, so playNext runs off the UI thread, which is why
        // MorsePlayer sends its view changes through runOnUiThread.
        step.player.playNext(remaining);
    }
}
