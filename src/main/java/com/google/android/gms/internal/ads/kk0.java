package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public interface kk0 {
    /**
     * It has one abstract method, so Java and Kotlin lambdas can implement it.
     */
    void zza(Object obj);
}
