package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class mu1 {
    public uu1 a;
    public Object b;
    public Object c;
    public Object d;

    /**
     * Java keeps fields and methods apart, so field a and method a() coexist; a() always throws.
     */
    public core.KeyBase a() {
        throw new UnsupportedOperationException();
    }
}
