package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

/**
 * Stand-in for protobuf coded output over a byte array, handed on to protobuf nano's
 * CodedOutputByteBufferNano.
 */
public class xh {
    private final CodedOutputByteBufferNano out;

    private xh(CodedOutputByteBufferNano out) {
        this.out = out;
    }

    public static xh a(byte[] buffer) {
        return new xh(CodedOutputByteBufferNano.newInstance(buffer));
    }

    public void a(int field, long value) throws xi {
        try {
            out.writeInt64(field, value);
        }
        catch (IOException e) {
            throw new xi(e);
        }
    }

    public void a(int field, String value) throws xi {
        try {
            out.writeString(field, value);
        }
        catch (IOException e) {
            throw new xi(e);
        }
    }

    /**
     * The space left in the buffer.
     */
    public int a() {
        return out.spaceLeft();
    }

    /**
     * The size of a string field, tag included.
     */
    public static int b(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }
}
