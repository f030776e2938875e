package com.google.android.gms.b;

import com.android.volley.Cache;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * Stand-in for the header parser, handed on to Volley's HttpHeaderParser.
 */
public class yg {
    /**
     * The charset that Content-Type names, ISO-8859-1 when it names none.
     */
    public static String a(Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers);
    }

    /**
     * The cache entry that the response's headers describe.
     */
    public static Cache.Entry a(ow response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }
}
