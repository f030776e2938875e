package com.google.android.gms.ads.internal.reward.a;

import android.os.IInterface;

/**
 * Stand-in for the rewarded video ad creator interface.
 */
public interface a extends IInterface {
}
