package com.priredex.apps.light.controls;

import java.util.ArrayList;
import java.util.Map;
import java.util.TimerTask;

/**
 * Ends the on phase of one entry. It turns the light off and waits the entry's duration again
 * before the next entry.
 */
class PlaybackStep extends TimerTask {

    final MorsePlayer player;
    private final Map.Entry element;
    private final ArrayList remaining;

    PlaybackStep(MorsePlayer player, Map.Entry element, ArrayList remaining) {
        super();
        this.player    = player;
        this.element   = element;
        this.remaining = remaining;
    }

    @Override
    public void run() {
        player.activity.setLightOn(false);
        player.timer.schedule(new NextStepTask(this, this.remaining), ((Float)this.element.getKey()).intValue());
    }
}
