package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public interface sx1 {
    /**
     * It has one abstract method, so a lambda can implement it; it may throw
     * GeneralSecurityException.
     */
    dy1 f(bk parameters) throws java.security.GeneralSecurityException;
}
