package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class ru1 {
    public Object e;
    public Object f;

    public void a(int size) {
    }

    public void b(int size) {
    }

    public void c(int size) {
    }

    public void d(int size) {
    }

    /**
     * Java keeps fields and methods apart, so field e and method e() coexist; e() always throws.
     */
    public uu1 e() {
        throw new UnsupportedOperationException();
    }
}
