package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class kk1 {
    public int s;
    public Object t;

    public void h(int size) {
    }

    public void d(int size) {
    }

    /**
     * Always throws UnsupportedOperationException; h and d ignore their size.
     */
    public gv1 m() {
        throw new UnsupportedOperationException();
    }
}
