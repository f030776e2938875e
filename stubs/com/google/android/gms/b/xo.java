package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * Stand-in for the protobuf nano message base: b is the cached size (-1 while not computed),
 * a(CodedOutputByteBufferNano) writes the fields and b() computes their size. The base has no fields of its own.
 */
public abstract class xo {
    protected volatile int b = -1;

    public void a(CodedOutputByteBufferNano output) throws IOException {
    }

    protected int b() {
        return 0;
    }
}
