package com.google.android.gms.b;

import com.android.volley.NetworkResponse;

import java.util.Map;

/**
 * Stand-in for a network response: Volley's NetworkResponse, with the body in b and the headers
 * in c.
 */
public class ow extends NetworkResponse {
    public final byte[] b;
    public final Map<String, String> c;

    public ow(byte[] body, Map<String, String> headers) {
        super(body, headers);
        this.b = body;
        this.c = headers;
    }
}
