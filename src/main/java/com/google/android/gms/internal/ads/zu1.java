package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class zu1 {
    public gv1 a;
    public Object b;
    public Object c;

    /**
     * The caller's expected type picks T unchecked; every call throws
     * UnsupportedOperationException.
     */
    public <T> T a() {
        throw new UnsupportedOperationException();
    }
}
