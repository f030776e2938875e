/*
 * Click handler that plays the text view's current text through MorsePlayer.
 */
package com.priredex.apps.light.controls;

import android.view.View;

public class SendClickListener implements View.OnClickListener {

    final MorsePlayer player;

    SendClickListener(MorsePlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // As with the editor action, a click during playback is ignored by playText.
        player.playText(player.textView.getText().toString());
    }
}
