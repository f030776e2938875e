package com.google.android.gms.b;

import java.io.UnsupportedEncodingException;

public class c extends tc {
    private final ue a;

    public c(int method, String url, ue listener, ud errorListener) {
        super(method, url, errorListener);
        this.a = listener;
    }

    public c(String url, ue listener, ud errorListener) {
        // Passes 0 as the method.
        this(0, url, listener, errorListener);
    }

    @Override
    protected uc a(ow response) {
        String parsed;
        try {
            // Decodes the body with the charset name from response.c. If that charset is
            // unsupported, the platform default is used.
            parsed = new String(response.b, yg.a(response.c));
        }
        catch(UnsupportedEncodingException e) {
            parsed = new String(response.b);
        }

        return uc.a(parsed, yg.a(response));
    }

    @Override
    protected void a(Object response) {
        // Casts the parsed result back to String for the listener.
        this.a((String) response);
    }

    protected void a(String response) {
        this.a.a(response);
    }
}
