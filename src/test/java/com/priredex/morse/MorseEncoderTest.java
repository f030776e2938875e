/*
 * Checks that encode turns text into (duration, symbol) pairs, with one 200 gap after each
 * character and an empty list for empty text.
 */
package com.priredex.morse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MorseEncoderTest {
    @Test
    public void encodesEachCharacterFollowedByOneGap() {
        StringBuilder symbols = new StringBuilder();
        List<Float> durations = new ArrayList<>();
        for (Map.Entry<Float, Character> entry : new MorseEncoder().encode("aB 1?")) {
            symbols.append(entry.getValue());
            durations.add(entry.getKey());
        }
        // Upper case B encodes like lower case, the space adds a second gap, and ? adds only its
        // gap.
        assertEquals(".- -...  .----  ", symbols.toString());
        // A dot is 200 and a dash 600, and the gap for the space character is 400.
        assertEquals(Arrays.asList(200f, 600f, 200f, 600f, 200f, 200f, 200f, 200f, 400f,
                200f, 600f, 600f, 600f, 600f, 200f, 200f), durations);
        assertTrue(new MorseEncoder().encode("").isEmpty());
    }
}
