/*
 * Passes a fixed class name to the superclass constructor and turns an IBinder into an a through
 * b.a; the override b returns that same result typed as Object.
 */
package com.google.android.gms.ads.internal.reward.a;

import android.os.IBinder;

import com.google.android.gms.a.e;
import com.google.android.gms.b.ns;

@ns
public class d extends e {
    public d() {
        super("com.google.android.gms.ads.reward.RewardedVideoAdCreatorImpl");
    }

    protected a a(IBinder binder) {
        return b.a(binder);
    }

    @Override
    protected Object b(IBinder binder) {
        return this.a(binder);
    }
}
