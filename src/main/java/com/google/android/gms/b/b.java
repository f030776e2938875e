/*
 * A ByteArrayOutputStream whose backing array is taken from a ByteArrayPool and handed back to the
 * pool when it is replaced or closed.
 */
package com.google.android.gms.b;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class b extends ByteArrayOutputStream {
    private final ByteArrayPool pool;

    public b(ByteArrayPool pool, int capacity) {
        this.pool = pool;
        // At least 256 bytes are requested, even for a smaller capacity.
        this.buf = this.pool.getBuf(Math.max(capacity, 256));
    }

    private void expand(int length) {
        if (count + length > buf.length) {
            // Asks for twice the needed size, for example count 300 plus 100 new bytes requests
            // 800.
            byte[] newBuf = this.pool.getBuf((count + length) * 2);
            // Copies before returning the old array, since the pool may hand that array out again.
            System.arraycopy(buf, 0, newBuf, 0, count);
            this.pool.returnBuf(buf);
            buf = newBuf;
        }
    }

    @Override
    public void close() throws IOException {
        this.pool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.pool.returnBuf(buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        expand(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte buffer[], int offset, int len) {
        expand(len);
        super.write(buffer, offset, len);
    }
}
