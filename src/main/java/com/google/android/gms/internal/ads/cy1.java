package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class cy1 extends hy1 {
    public String a;
    public Object c;
    public Object e;
    public Object f;
}
