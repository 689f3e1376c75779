package com.google.firebase.crashlytics;

import android.os.Bundle;

/** Crashlytics' deferred analytics proxy, named only by ActivityCallbacks. */
public class AnalyticsDeferredProxy {
    /**
     * A static method taking the proxy first; this body ignores all three arguments.
     */
    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
    }
}
