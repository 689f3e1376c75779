/*
 * Each method, including the static x that returns an l12, throws UnsupportedOperationException,
 * so any call fails at run time.
 */
package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class m12 {
    public static l12 x() {
        throw new UnsupportedOperationException();
    }

    public Object B() {
        throw new UnsupportedOperationException();
    }

    public Object C() {
        throw new UnsupportedOperationException();
    }

    public String D() {
        throw new UnsupportedOperationException();
    }
}
