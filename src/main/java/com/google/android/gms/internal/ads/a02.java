package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class a02 {
    public static j42 y() {
        throw new UnsupportedOperationException();
    }

    public static void B(a02 target, Object value) {
    }
}
