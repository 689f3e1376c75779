package com.google.android.gms.internal.measurement;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class p5_2 implements n5_2 {
    /**
     * The delegate is dropped, so the new instance holds nothing.
     */
    public p5_2(n5_2 delegate) {
    }
}
