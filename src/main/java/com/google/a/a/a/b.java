package com.google.a.a.a;

import com.google.android.gms.b.xh;
import com.google.android.gms.b.xi;
import com.google.android.gms.b.xo;

public final class b extends xo {
    public String a;

    public b() {this.a();}

    public b a() {
        this.a = "";
        this.b = -1;
        return this;
    }

    @Override
    public void a(xh output) throws xi {
        // Field 1 is written only when a differs from "". b() applies the same test, so the
        // computed size matches the output.
        if (!this.a.equals("")) {
            output.a(1, this.a);
        }

        super.a(output);
    }

    @Override
    protected int b() {
        int size = super.b();
        if (!this.a.equals("")) {
            size += xh.b(1, this.a);
        }

        return size;
    }
}
