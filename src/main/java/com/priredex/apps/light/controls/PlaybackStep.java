/*
 * TimerTask scheduled by playNext to end one entry's light period: it turns the light off and
 * schedules a NextStepTask.
 */
package com.priredex.apps.light.controls;

import java.util.ArrayList;
import java.util.Map;
import java.util.TimerTask;

class PlaybackStep extends TimerTask {

    final MorsePlayer player;
    private final Map.Entry<Float, Character> element;
    private final ArrayList<Map.Entry<Float, Character>> remaining;

    PlaybackStep(MorsePlayer player, Map.Entry<Float, Character> element,
            ArrayList<Map.Entry<Float, Character>> remaining) {
        super();
        this.player    = player;
        this.element   = element;
        this.remaining = remaining;
    }

    @Override
    public void run() {
        // The light goes off after every entry, spaces included, giving the gap between entries.
        player.activity.setLightOn(false);
        // The same duration is reused for the gap, so an entry of 100 gives 100 ms on and 100 ms
        // off. The timer is read from the player when this task runs.
        player.timer.schedule(new NextStepTask(this, this.remaining), this.element.getKey().intValue());
    }
}
