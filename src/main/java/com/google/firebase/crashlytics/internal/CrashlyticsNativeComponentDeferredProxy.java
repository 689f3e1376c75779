package com.google.firebase.crashlytics.internal;

import inject.Provider;

/** Shrinker residue of Crashlytics' native component proxy, named only by TabCallbacks. */
public class CrashlyticsNativeComponentDeferredProxy {
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
    }
}
