/*
 * Serializes a message with field a set to "hi" into a buffer sized by computeSerializedSize and
 * expects the buffer to be filled exactly; after clear it expects a size of 0 and no bytes
 * written.
 */
package com.google.a.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import org.junit.Test;

public class StringMessageTest {
    @Test
    public void writesField1OnlyWhenSetAndSizeMatchesOutput() throws Exception {
        b message = new b();
        message.a = "hi";
        byte[] buffer = new byte[message.computeSerializedSize()];
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(buffer);
        message.writeTo(output);
        assertEquals(0, output.spaceLeft());
        // 0x0a is the protobuf tag (1 << 3) | 2, field 1 with the length-delimited wire type,
        // followed by the length 2 and the two characters.
        assertArrayEquals(new byte[] {0x0a, 0x02, 'h', 'i'}, buffer);

        message.clear();
        assertEquals(0, message.computeSerializedSize());
        CodedOutputByteBufferNano empty = CodedOutputByteBufferNano.newInstance(new byte[4]);
        message.writeTo(empty);
        assertEquals(4, empty.spaceLeft());
    }
}
