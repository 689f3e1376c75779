package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public interface tf1 {
    /**
     * It has one abstract method, so a lambda can implement it.
     */
    void c(Object obj, o4_2 entry);
}
