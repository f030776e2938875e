package com.google.android.gms.b;

import java.io.IOException;

/**
 * reset() starts a fresh buffer, the write overloads write numbered fields, and toByteArray()
 * returns the bytes written.
 */
interface ae {

    public void reset();

    public void write(int field, long value) throws IOException;

    public void write(int field, String value) throws IOException;

    public byte[] toByteArray() throws IOException;
}
