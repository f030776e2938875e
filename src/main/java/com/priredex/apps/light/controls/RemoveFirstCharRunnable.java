/*
 * Drops the first character of MorsePlayer's text view, posted on the UI thread as each space
 * plays.
 */
package com.priredex.apps.light.controls;

class RemoveFirstCharRunnable implements Runnable {

    final MorsePlayer player;

    RemoveFirstCharRunnable(MorsePlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // onCharacterPlayed posts this only while the text is longer than two characters, so
        // substring(1) has a character to drop.
        player.textView.setText(player.textView.getText().toString().substring(1));
    }
}
