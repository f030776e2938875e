/*
 * Pins, under Robolectric, the observable results of several small classes: a string hash and word
 * split, a pooled output stream, a string request with charset handling, an error that carries its
 * network response, and a fixed-size field writer. Each test checks exact values, so changes to
 * any of these classes show up as differing bytes, strings or buffer identities.
 */
package com.google.android.gms.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.ByteArrayPool;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesInternalsTest {
    @Test
    public void hashesUtf8AndSplitsWordsWithCjkLettersAlone() {
        assertEquals(613153351, ck.a("hello"));
        // Expected split: punctuation and spaces divide words, each CJK character stands alone,
        // and runs of Latin letters or digits stay together.
        assertArrayEquals(new String[] {"Hi", "漢", "字", "ok", "12"}, ck.b("Hi, 漢字ok 12"));
        assertNull(ck.b(null));
        // Null input gives null, while empty input gives an empty array.
        assertEquals(0, ck.b("").length);
    }

    @Test
    public void pooledStreamGrowsThroughPoolAndHandsBuffersBack() throws Exception {
        ByteArrayPool pool = new ByteArrayPool(4096);
        byte[] first = new byte[256];
        // The pool starts out holding one 256-byte buffer, so identity checks can tell whether
        // that exact array came back; 4096 is the pool's byte limit.
        pool.returnBuf(first);
        b out = new b(pool, 10);
        byte[] data = new byte[300];
        Arrays.fill(data, (byte) 7);
        out.write(data, 0, 300);
        out.write(9);
        assertEquals(301, out.toByteArray().length);
        assertEquals(9, out.toByteArray()[300]);
        // The test expects the first buffer back in the pool once 301 bytes have been written.
        assertSame(first, pool.getBuf(200));

        out.close();
        // On close the test expects the pool to hold a 600-byte buffer, twice the 300 bytes
        // written in one call.
        assertEquals(600, pool.getBuf(300).length);
    }

    @Test
    public void stringRequestDecodesWithHeaderCharsetAndDelivers() {
        List<Object> delivered = new ArrayList<>();
        // Each parsed result delivered goes into this list, so the list records the decoded
        // strings in order.
        c request = new c("http://localhost/", delivered::add, error -> { });
        byte[] latin = "é".getBytes(StandardCharsets.ISO_8859_1);
        byte[] utf8 = "é".getBytes(StandardCharsets.UTF_8);
        for (Object[] body : new Object[][] {{latin, "text/plain; charset=ISO-8859-1"}, {utf8, "text/plain; charset=UTF-8"},
                {utf8, "text/plain; charset=none-such"}}) {
            NetworkResponse response = new NetworkResponse((byte[]) body[0], Collections.singletonMap("Content-Type", (String) body[1]));
            request.deliverResponse(request.parseNetworkResponse(response).result);
        }
        // With an unknown charset name the expected text is the UTF-8 bytes decoded as new
        // String(bytes) does, with the platform default charset.
        assertEquals(Arrays.asList("é", "é", new String(utf8)), delivered);
    }

    @Test
    public void authFailureKeepsSuperclassMessageAndResponse() {
        NetworkResponse response = new NetworkResponse(new byte[0], Collections.<String, String>emptyMap());
        a error = new a(response);
        assertSame(response, error.networkResponse);
        // Neither constructor is expected to set a message.
        assertNull(error.getMessage());
        assertNull(new a().getMessage());
    }

    @Test
    public void fixedBufferWritesNumberedFieldsAndReturnsWrittenBytes() throws Exception {
        ae out = new ah(16);
        out.write(1, 150L);
        out.write(2, "hi");
        // 0x08 is field 1 as a varint; 150 as a varint is 0x96 0x01 (low seven bits 0x16 plus the
        // continuation bit, then 1); 0x12 is field 2 length-delimited, length 2.
        assertArrayEquals(new byte[] {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i'}, out.toByteArray());
        out.reset();
        assertEquals(0, out.toByteArray().length);

        ae full = new ah(2);
        full.write(1, 1L);
        // The two bytes fill the 2-byte buffer, so the next write has no room and must throw.
        assertArrayEquals(new byte[] {0x08, 0x01}, full.toByteArray());
        try {
            full.write(2, "x");
            fail();
        } catch (CodedOutputByteBufferNano.OutOfSpaceException expected) {
        }
    }
}
