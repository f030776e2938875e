package com.google.android.gms.a;

import android.os.IBinder;

/**
 * Stand-in for the Play services remote creator base: it holds the implementation class name.
 * Loading that class from the ad service is the service's part and is not done here.
 */
public abstract class e {
    private final String a;

    protected e(String className) {
        this.a = className;
    }

    protected abstract Object b(IBinder binder);
}
