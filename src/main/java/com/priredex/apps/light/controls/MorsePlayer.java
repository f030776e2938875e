/*
 * Flashes text as Morse code through the activity's light. playText encodes the text into a list
 * of (duration, character) entries and starts a Timer chain. playNext sets the light on for a
 * non-space entry and off for a space, then schedules a PlaybackStep after the entry's duration.
 * PlaybackStep turns the light off and, after the same duration, schedules a NextStepTask, which
 * calls playNext with the rest. The playing flag blocks overlapping runs; an empty list clears the
 * text view and cancels the timer.
 */
package com.priredex.apps.light.controls;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.priredex.morse.MorseEncoder;
import com.priredex.apps.light.FullscreenActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

public class MorsePlayer {

    protected FullscreenActivity activity;

    protected TextView textView;

    /**
     * These flags are volatile because they are written on the UI thread and read and written on
     * the Timer thread.
     */
    protected volatile Boolean cancelled = false,
                      playing   = false;

    protected SendClickListener clickListener;

    protected Timer timer;

    public MorsePlayer(FullscreenActivity activity, TextView text) {

        this.activity = activity;
        this.textView = text;

        this.clickListener = new SendClickListener(this);

        this.textView.setOnEditorActionListener(new EditorActionListener(this));

        this.textView.setAllCaps(true);
    }

    protected MorsePlayer playText(String text) {

        // A call made while a run is playing is ignored and just returns this.
        if (!playing) {

            playing = true;

            MorseEncoder morse = new MorseEncoder();
            // This list is consumed by the chain: each playNext removes its first entry.
            ArrayList<Map.Entry<Float, Character>> toPlay = morse.encode(text);

            // hide the keyboard in case it's still up
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(textView.getWindowToken(),
                    0
                );

            cancelled = false;
            // A new Timer is made per run because a cancelled Timer cannot schedule again.
            timer = new Timer();

            playNext(toPlay);
        }

        return this;
    }

    public SendClickListener getClickListener() {
        return this.clickListener;
    }

    protected void onCharacterPlayed(Character c) {

        // Each played space drops the first character of the shown text, but only while more than
        // two characters remain; clearText removes the rest at the end.
        if(c.charValue() == ' ' && textView.getText().length() > 2) {
            // remove the first character in the UI thread
            activity.runOnUiThread(
                new RemoveFirstCharRunnable(this)
            );
        }
    }

    protected void playNext(ArrayList<Map.Entry<Float, Character>> remaining) {
        // An empty list ends the run, and only this branch resets playing to false.
        if (remaining.isEmpty()) {
            // complete!  Wipe the view to show we're done
            clearText();
            timer.cancel();

            playing = false;
        }
        else {
            final Map.Entry<Float, Character> element = remaining.remove(0);
            activity.setLightOn( element.getValue().charValue() != ' ' );

            // The duration key is truncated to whole milliseconds, so 120.7 gives 120 ms on, then
            // 120 ms off in PlaybackStep. When cancelled is set, nothing more is scheduled.
            if (!cancelled) {
                // not cancelled, carry on
                timer.schedule(new PlaybackStep(this, element, remaining), element.getKey().intValue());
                onCharacterPlayed(element.getValue());
            }
        }
    }

    protected void clearText() {
        // the view must be changed on the UI thread
        activity.runOnUiThread(new ClearTextRunnable(this));
    }

}
