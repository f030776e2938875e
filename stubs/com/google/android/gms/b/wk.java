package com.google.android.gms.b;

import org.apache.commons.codec.digest.MurmurHash3;

/**
 * Stand-in for the hash that ck uses: the 32-bit MurmurHash3, handed on to commons-codec.
 */
public class wk {
    public static int a(byte[] data, int offset, int length, int seed) {
        return MurmurHash3.hash32x86(data, offset, length, seed);
    }
}
