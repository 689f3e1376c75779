package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class vy1 extends bk {
    /**
     * These fields start null, and nothing in this class assigns them.
     */
    public Object A;
    public Object B;
    public Object z;
}
