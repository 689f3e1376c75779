package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class e02 extends ProtoShell {
    public static e02 z(Object bytes, z32 registry) throws y42 {
        throw new UnsupportedOperationException();
    }
}
