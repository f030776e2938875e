package com.google.android.gms.b;

import com.android.volley.toolbox.ByteArrayPool;

/**
 * Stand-in for the byte array pool that b takes, handed on to Volley's ByteArrayPool.
 */
public class xy extends ByteArrayPool {
    public xy(int sizeLimit) {
        super(sizeLimit);
    }

    /**
     * A buffer of at least length bytes.
     */
    public byte[] a(int length) {
        return getBuf(length);
    }

    /**
     * Takes a buffer back into the pool.
     */
    public void a(byte[] buffer) {
        returnBuf(buffer);
    }
}
