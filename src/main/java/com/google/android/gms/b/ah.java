/*
 * Writes numbered int64 and string fields into a protobuf nano buffer of fixed capacity and
 * returns only the bytes written so far.
 */
package com.google.android.gms.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

class ah implements ae {
    private CodedOutputByteBufferNano output;
    private byte[] buffer;
    private final int capacity;

    /**
     * Capacity fixes the buffer size. reset() allocates a new buffer and discards earlier writes.
     */
    public ah(int capacity) {
        this.capacity = capacity;
        reset();
    }

    @Override
    public void reset() {
        this.buffer = new byte[capacity];
        this.output = CodedOutputByteBufferNano.newInstance(buffer);
    }

    @Override
    public void write(int field, long value) throws IOException {
        this.output.writeInt64(field, value);
    }

    @Override
    public void write(int field, String value) throws IOException {
        this.output.writeString(field, value);
    }

    @Override
    public byte[] toByteArray() throws IOException {
        // spaceLeft() is the unused tail of the buffer, so the written length is buffer.length
        // minus it, for example capacity 100 with 30 bytes written leaves 70 and gives a 30-byte
        // result.
        int remaining = this.output.spaceLeft();
        if (remaining < 0) {
            throw new IOException();
        }
        byte[] result;
        // A full buffer is returned as is without copying, so the caller shares the array that
        // later writes would go into until reset() replaces it.
        if (remaining == 0) {
            result = this.buffer;
        }
        else {
            result = new byte[this.buffer.length - remaining];
            System.arraycopy(this.buffer, 0, result, 0, result.length);
        }
        return result;
    }

}
