package com.priredex.morse;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

/**
 * Turns text into International Morse code as (duration in ms, symbol) entries. The symbol is
 * '.', '-' or ' '. Every character of the text ends with exactly one ' ' entry, so a player can
 * advance the shown text one character per ' ' entry.
 */
public class MorseEncoder {

    /**
     * One unit of 200 ms. A dot lasts one unit and a dash three.
     */
    private static final float UNIT = 200f;

    private static final String[] LETTERS = {
        ".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
        "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--.."
    };

    private static final String[] DIGITS = {
        "-----", ".----", "..---", "...--", "....-", ".....", "-....", "--...", "---..", "----."
    };

    /**
     * Letters of either case and digits give their code and a one unit ' ' entry. A space in the
     * text gives one ' ' entry of two units, and a character with no code one of one unit.
     */
    public ArrayList<Map.Entry<Float, Character>> encode(String text) {
        ArrayList<Map.Entry<Float, Character>> result = new ArrayList<Map.Entry<Float, Character>>();

        for (char c : text.toCharArray()) {
            for (char symbol : codeOf(c).toCharArray()) {
                result.add(new AbstractMap.SimpleEntry<Float, Character>(
                        symbol == '-' ? 3 * UNIT : UNIT, symbol));
            }
            result.add(new AbstractMap.SimpleEntry<Float, Character>(
                    c == ' ' ? 2 * UNIT : UNIT, ' '));
        }

        return result;
    }

    private static String codeOf(char c) {
        char upper = Character.toUpperCase(c);
        if (upper >= 'A' && upper <= 'Z') {
            return LETTERS[upper - 'A'];
        }
        if (c >= '0' && c <= '9') {
            return DIGITS[c - '0'];
        }
        return "";
    }
}
