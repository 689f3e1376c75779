package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class l12 {
    public void k(String typeUrl) {
    }

    public void m(Object value) {
    }

    public void j(int id) {
    }

    /**
     * k, m and j keep nothing, and g always throws UnsupportedOperationException.
     */
    public Object g() {
        throw new UnsupportedOperationException();
    }
}
