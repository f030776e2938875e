package com.google.a.a.a;

import com.google.android.gms.b.xo;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class b extends xo {
    public String a;

    public b() {this.a();}

    public b a() {
        this.a = "";
        this.b = -1;
        return this;
    }

    @Override
    public void a(CodedOutputByteBufferNano output) throws IOException {
        // Field 1 is written only when a differs from "". b() applies the same test, so the
        // computed size matches the output.
        if (!this.a.equals("")) {
            output.writeString(1, this.a);
        }

        super.a(output);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (!this.a.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.a);
        }

        return size;
    }
}
