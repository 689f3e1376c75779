package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class n02 extends ProtoShell {
    /**
     * It declares y42, an IOException, but every call throws UnsupportedOperationException
     * instead.
     */
    public static n02 A(Object bytes, z32 registry) throws y42 {
        throw new UnsupportedOperationException();
    }
}
