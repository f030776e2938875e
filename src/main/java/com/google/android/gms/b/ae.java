package com.google.android.gms.b;

import java.io.IOException;

/**
 * a() starts a fresh buffer, the a overloads write numbered fields, and b() returns the bytes
 * written.
 */
interface ae {

    public void a();

    public void a(int field, long value) throws IOException;

    public void a(int field, String value) throws IOException;

    public byte[] b() throws IOException;
}
