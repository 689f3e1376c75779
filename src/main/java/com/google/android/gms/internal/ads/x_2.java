package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public interface x_2 {
    /**
     * It has three abstract methods, so no lambda can implement it; it needs a class.
     */
    void m();

    void n(l0_2 value);

    o0_2 o(int first, int second);
}
