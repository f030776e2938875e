package com.google.android.gms.b;

import com.android.volley.Response;

/**
 * Stand-in for a request's error listener: Volley's.
 */
public interface ud extends Response.ErrorListener {
}
