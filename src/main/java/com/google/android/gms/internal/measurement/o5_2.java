package com.google.android.gms.internal.measurement;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class o5_2 implements n5_2, java.io.Serializable {
    /**
     * The delegate is dropped; with no fields, serializing it writes no state.
     */
    public o5_2(n5_2 delegate) {
    }
}
