package com.google.a.a.a;

import com.google.android.gms.b.xo;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class b extends xo {
    public String a;

    public b() {this.clear();}

    public b clear() {
        this.a = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Field 1 is written only when a differs from "". computeSerializedSize() applies the
        // same test, so the computed size matches the output.
        if (!this.a.equals("")) {
            output.writeString(1, this.a);
        }

        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.a.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.a);
        }

        return size;
    }
}
