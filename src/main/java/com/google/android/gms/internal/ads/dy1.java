package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class dy1 {
    public m12 b;

    public static dy1 a(m12 template) {
        throw new UnsupportedOperationException();
    }
}
