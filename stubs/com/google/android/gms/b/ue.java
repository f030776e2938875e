package com.google.android.gms.b;

/**
 * Stand-in for the listener that a request delivers its parsed response to.
 */
public interface ue {
    void a(Object response);
}
