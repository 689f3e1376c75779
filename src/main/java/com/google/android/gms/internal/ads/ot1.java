package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class ot1 {
    /**
     * These static fields start null, and nothing in this class assigns them.
     */
    public static ot1 b;
    public static ot1 c;
    public static ot1 d;
}
