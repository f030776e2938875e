package com.google.android.gms.b;

import org.apache.commons.codec.digest.MurmurHash3;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

@ns
public class ck {
    /**
     * Hashes the UTF-8 bytes of the string, falling back to the platform charset, with the 32-bit
     * MurmurHash3 and seed 0.
     */
    public static int a(String toHash) {
        byte[] bytes;
        try {
            bytes = toHash.getBytes("UTF-8");
        }
        catch(UnsupportedEncodingException e) {
            bytes = toHash.getBytes();
        }

        return MurmurHash3.hash32x86(bytes, 0, bytes.length, 0);
    }

    /**
     * True only for letters in the listed blocks or in the ranges checked by
     * isHalfwidthKanaOrHangul.
     */
    static boolean isCjkLetter(int c) {
        return Character.isLetter(c)
                && (isCjkBlock(Character.UnicodeBlock.of(c)) || isHalfwidthKanaOrHangul(c));
    }

    private static boolean isCjkBlock(Character.UnicodeBlock unicodeBlock) {
        return unicodeBlock == Character.UnicodeBlock.BOPOMOFO ||
                unicodeBlock == Character.UnicodeBlock.BOPOMOFO_EXTENDED ||
                unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY ||
                unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT ||
                unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                unicodeBlock == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS ||
                unicodeBlock == Character.UnicodeBlock.HANGUL_JAMO ||
                unicodeBlock == Character.UnicodeBlock.HANGUL_SYLLABLES ||
                unicodeBlock == Character.UnicodeBlock.HIRAGANA ||
                unicodeBlock == Character.UnicodeBlock.KATAKANA ||
                unicodeBlock == Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS;
    }

    // halfwidth katakana and hangul ranges
    private static boolean isHalfwidthKanaOrHangul(int letter) {
        return (letter >= 65382 && letter <= 65437) || (letter >= 65441 && letter <= 65500);
    }

    /**
     * Splits text into words. Each letter accepted by isCjkLetter becomes a word of its own. Runs
     * of letters, digits and marks form words, and every other character separates and is
     * dropped.
     * Null gives null and "" gives an empty array. Example: "ab 漢c" gives ab, 漢, c.
     */
    public static String[] b(String s) {
        String[] result;

        if (s == null) {
            result = null;
        }
        else {
            ArrayList<String> words = new ArrayList<String>();
            char[] text = s.toCharArray();
            int textLen = s.length();
            boolean inWord = false;
            int wordStart = 0;
            int i;
            int charCount;
            // Steps by code point, so a surrogate pair counts as one character (charCount 2).
            for (i = 0; i < textLen; i += charCount) {
                int codePoint = Character.codePointAt(text, i);
                charCount = Character.charCount(codePoint);
                if (isCjkLetter(codePoint)) {
                    if (inWord) {
                        // A pending word is flushed first so the output keeps text order.
                        words.add(new String(text, wordStart, i - wordStart));
                    }
                    words.add(new String(text, i, charCount));
                    inWord = false;
                }
                else if (Character.isLetterOrDigit(codePoint)
                        || Character.getType(codePoint) == Character.NON_SPACING_MARK
                        || Character.getType(codePoint) == Character.COMBINING_SPACING_MARK) {
                    if (! inWord) {
                        wordStart = i;
                    }
                    // A combining mark continues the current word and can also start one.
                    inWord = true;
                }
                else if (inWord) {
                    words.add(new String(text, wordStart, i - wordStart));
                    inWord = false;
                }
            }
            // Flushes a word that runs to the end, where i equals textLen.
            if (inWord) {
                words.add(new String(text, wordStart, i - wordStart));
            }
            result = words.toArray(new String[words.size()]);
        }

        return result;
    }
}
