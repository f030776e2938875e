package com.google.android.gms.ads.internal.reward.a;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the creator interface's binder side: only a binder's local interface is given,
 * since a remote one belongs to the ad service.
 */
public abstract class b {
    public static a a(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(a.class.getName());
        return local instanceof a ? (a) local : null;
    }
}
