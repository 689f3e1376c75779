package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class sz1 {
    /**
     * All four arguments are dropped; the new instance stores nothing.
     */
    public sz1(ot1 status, int keyId, String typeUrl, Object outputPrefix) {
    }
}
