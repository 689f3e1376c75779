package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class uy1 {
    /**
     * These static fields start null, and nothing in this class assigns them.
     */
    public static uy1 b;
    public static uy1 c;
    public static uy1 d;
    public static uy1 e;
}
