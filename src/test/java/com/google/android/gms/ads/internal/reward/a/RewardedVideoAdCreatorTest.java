/*
 * Wraps a lambda of interface a as a Binder's local interface and expects d's b method to hand
 * back that same object, and null for a null binder.
 */
package com.google.android.gms.ads.internal.reward.a;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoAdCreatorTest {
    @Test
    public void turnsBinderIntoItsLocalCreatorInterface() {
        Binder binder = new Binder();
        a creator = () -> binder;
        // Attaching under the interface's class name is the descriptor that Binder's
        // local-interface lookup matches.
        binder.attachInterface(creator, a.class.getName());
        assertSame(creator, new d().b(binder));
        assertNull(new d().b(null));
    }
}
