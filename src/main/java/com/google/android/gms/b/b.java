package com.google.android.gms.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class b extends ByteArrayOutputStream {
    private final xy a;

    public b(xy pool, int capacity) {
        this.a = pool;
        // Buffer is taken from the pool, with at least 256 bytes even for smaller capacities.
        this.buf = this.a.a(Math.max(capacity, 256));
    }

    private void a(int length) {
        if (count + length > buf.length) {
            // Grows to twice the needed size: count 200 plus 100 needed asks for 600. The old
            // buffer goes back to the pool after copying.
            byte[] newBuf = this.a.a((count + length) * 2);
            System.arraycopy(buf, 0, newBuf, 0, count);
            this.a.a(buf);
            buf = newBuf;
        }
    }

    @Override
    public void close() throws IOException {
        // Hands the buffer back to the pool and drops the reference before closing.
        this.a.a(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        this.a.a(buf);
    }

    @Override
    public synchronized void write(int oneByte) {
        // Room is ensured first, so the superclass write never has to grow the buffer outside the
        // pool.
        a(1);
        super.write(oneByte);
    }

    @Override
    public synchronized void write(byte buffer[], int offset, int len) {
        a(len);
        super.write(buffer, offset, len);
    }
}
