/*
 * Starts Morse playback of the text field's contents when the field reports an editor action.
 */
package com.priredex.apps.light.controls;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener implements TextView.OnEditorActionListener {

    final MorsePlayer player;

    EditorActionListener(MorsePlayer player) {
        this.player = player;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Any action id triggers playback; playText ignores the call while a run is already
        // playing.
        player.playText(v.getText().toString());

        // Returning false does not consume the action, so the default editor handling still runs.
        return false;
    }
}
