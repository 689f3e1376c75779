package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class j42 {
    public Object r;

    public void i() {
    }

    /**
     * Always throws UnsupportedOperationException, so no call returns a value.
     */
    public Object g() {
        throw new UnsupportedOperationException();
    }
}
