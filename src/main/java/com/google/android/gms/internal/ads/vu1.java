package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class vu1 {
    /**
     * Field a and the methods a and b coexist; both methods always throw
     * UnsupportedOperationException.
     */
    public static rx1 a;

    public static Object a(Object value) {
        throw new UnsupportedOperationException();
    }

    public static Object b(Object value) {
        throw new UnsupportedOperationException();
    }
}
