package com.google.android.gms.b;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

/**
 * Stand-in for the request base, handed on to Volley's Request: a(ow) parses a response and
 * a(Object) delivers the result.
 */
public abstract class tc extends Request<Object> {
    public tc(int method, String url, ud errorListener) {
        super(method, url, errorListener);
    }

    protected abstract uc a(ow response);

    protected abstract void a(Object response);

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        return a(new ow(response.data, response.headers)).a;
    }

    @Override
    protected void deliverResponse(Object response) {
        a(response);
    }
}
