package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class b0 extends l0_2 {
    public b0(long first, long second) {
    }
}
