package com.google.android.gms.b;

import android.content.Intent;

public class a extends ws {
    private Intent b;

    public a() {}

    public a(ow networkResponse) {
        super(networkResponse);
    }

    @Override
    public String getMessage() {
        // Returns the fixed message whenever b is set. Otherwise the superclass message is used.
        String defaultMessage = b != null ? "User needs to (re)enter credentials."
                : super.getMessage();
        return defaultMessage;
    }
}
