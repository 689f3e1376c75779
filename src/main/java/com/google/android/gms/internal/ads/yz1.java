package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class yz1 {
    /**
     * y and d always throw UnsupportedOperationException; C and D ignore both their arguments.
     */
    public static j42 y() {
        throw new UnsupportedOperationException();
    }

    public static void C(yz1 target, Object value) {
    }

    public static void D(yz1 target, a02 value) {
    }

    public Object d() {
        throw new UnsupportedOperationException();
    }
}
