package com.google.android.gms.b;

/**
 * Stand-in for the Play services marker annotation that ck and the rewarded video ad creator
 * carry. It marks a class and does nothing else.
 */
public @interface ns {
}
