package com.google.android.gms.internal.measurement;

/** Play services internals, named only by androidx/activity/Helpers.kt and app/support/AppUtils.java. */
public class c9_2 {
}
