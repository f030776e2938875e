package com.google.android.gms.b;

import java.io.IOException;

/**
 * Stand-in for the exception xh throws when a field does not fit in the buffer left.
 */
public class xi extends IOException {
    xi(Throwable cause) {
        super(cause);
    }
}
