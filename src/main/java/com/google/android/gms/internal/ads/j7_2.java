package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class j7_2 {
    /**
     * Callers catching only the declared h7_2 and IOException still get
     * UnsupportedOperationException, which every call throws.
     */
    public static java.security.cert.X509Certificate[][] a(String path) throws h7_2, java.io.IOException {
        throw new UnsupportedOperationException();
    }
}
