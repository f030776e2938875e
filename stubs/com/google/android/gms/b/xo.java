package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * Stand-in for the protobuf nano message base: cachedSize is the cached size (-1 while not
 * computed), writeTo writes the fields and computeSerializedSize computes their size. The base
 * has no fields of its own.
 */
public abstract class xo {
    protected volatile int cachedSize = -1;

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    }

    protected int computeSerializedSize() {
        return 0;
    }
}
