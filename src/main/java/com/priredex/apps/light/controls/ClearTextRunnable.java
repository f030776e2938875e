/*
 * Empties MorsePlayer's text view, and is posted on the UI thread when playback ends.
 */
package com.priredex.apps.light.controls;

class ClearTextRunnable implements Runnable {

    final MorsePlayer player;

    ClearTextRunnable(MorsePlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.textView.setText("");
    }
}
