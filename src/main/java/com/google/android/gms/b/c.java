/*
 * A Volley request whose response body is decoded into a String and handed to the listener, with
 * cache headers taken from the response.
 */
package com.google.android.gms.b;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class c extends Request<String> {
    private final Response.Listener<String> listener;

    public c(int method, String url, Response.Listener<String> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    public c(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Without an explicit method the request is a GET.
        this(Method.GET, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes the body with the charset named in the response headers. If that charset is
            // unsupported, the platform default is used.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        }
        catch(UnsupportedEncodingException e) {
            // This fallback decodes with the platform default charset.
            parsed = new String(response.data);
        }

        // The cache entry is built from the response headers, so caching follows what the server
        // sent.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Runs after a successful parse and passes the decoded body to the listener given at
        // construction.
        this.listener.onResponse(response);
    }
}
