package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class c60 extends Exception {
    public static c60 a(String message, Throwable cause) {
        throw new UnsupportedOperationException();
    }
}
