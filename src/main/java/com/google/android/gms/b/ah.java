package com.google.android.gms.b;

import java.io.IOException;

class ah implements ae {
    private xh a;
    private byte[] b;
    private final int c;

    /**
     * Capacity fixes the buffer size. a() allocates a new buffer and discards earlier writes.
     */
    public ah(int capacity) {
        this.c = capacity;
        a();
    }

    @Override
    public void a() {
        this.b = new byte[c];
        this.a = xh.a(b);
    }

    @Override
    public void a(int field, long value) throws xi {
        this.a.a(field, value);
    }

    @Override
    public void a(int field, String value) throws xi {
        this.a.a(field, value);
    }

    @Override
    public byte[] b() throws IOException {
        int remaining = this.a.a();
        // A negative value from the writer is treated as an I/O failure.
        if (remaining < 0) {
            throw new IOException();
        }
        byte[] result;
        // A full buffer is returned as is, with no copy. Otherwise only the written part is
        // copied, e.g. capacity 100 with 30 left gives 70 bytes.
        if (remaining == 0) {
            result = this.b;
        }
        else {
            result = new byte[this.b.length - remaining];
            System.arraycopy(this.b, 0, result, 0, result.length);
        }
        return result;
    }

}
