package com.google.android.gms.b;

import com.android.volley.VolleyError;

/**
 * Stand-in for the network error base: Volley's VolleyError.
 */
public class ws extends VolleyError {
    public ws() {
    }

    public ws(ow response) {
        super(response);
    }
}
