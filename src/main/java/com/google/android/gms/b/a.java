package com.google.android.gms.b;

import android.content.Intent;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class a extends VolleyError {
    private Intent resolutionIntent;

    public a() {}

    public a(NetworkResponse networkResponse) {
        super(networkResponse);
    }

    @Override
    public String getMessage() {
        // Returns the fixed message whenever resolutionIntent is set. Otherwise the superclass
        // message is used.
        return resolutionIntent != null ? "User needs to (re)enter credentials."
                : super.getMessage();
    }
}
