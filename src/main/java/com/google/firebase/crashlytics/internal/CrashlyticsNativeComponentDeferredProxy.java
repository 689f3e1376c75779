package com.google.firebase.crashlytics.internal;

import inject.Provider;

/** Crashlytics' native component proxy, named only by TabCallbacks. */
public class CrashlyticsNativeComponentDeferredProxy {
    /**
     * A static method taking the proxy first; this body ignores both arguments.
     */
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
    }
}
