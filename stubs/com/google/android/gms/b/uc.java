package com.google.android.gms.b;

import com.android.volley.Cache;
import com.android.volley.Response;

/**
 * Stand-in for a parsed response: a successful Volley Response with its cache entry.
 */
public class uc {
    final Response<Object> a;

    private uc(Response<Object> response) {
        this.a = response;
    }

    public static uc a(Object result, Cache.Entry cacheEntry) {
        return new uc(Response.success(result, cacheEntry));
    }
}
