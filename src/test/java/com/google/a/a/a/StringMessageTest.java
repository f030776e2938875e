package com.google.a.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.gms.b.xh;

import org.junit.Test;

public class StringMessageTest {
    @Test
    public void writesField1OnlyWhenSetAndSizeMatchesOutput() throws Exception {
        b message = new b();
        message.a = "hi";
        byte[] buffer = new byte[message.b()];
        xh output = xh.a(buffer);
        message.a(output);
        assertEquals(0, output.a());
        assertArrayEquals(new byte[] {0x0a, 0x02, 'h', 'i'}, buffer);

        message.a();
        assertEquals(0, message.b());
        xh empty = xh.a(new byte[4]);
        message.a(empty);
        assertEquals(4, empty.a());
    }
}
