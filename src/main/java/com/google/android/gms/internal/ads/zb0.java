package com.google.android.gms.internal.ads;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class zb0 {
    /**
     * The kind argument is dropped, so every instance starts alike.
     */
    public zb0(int kind) {
    }
}
