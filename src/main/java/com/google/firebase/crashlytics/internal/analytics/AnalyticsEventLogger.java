package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

/** Crashlytics' analytics logger, as ActivityCallbacks implements it. */
public interface AnalyticsEventLogger {
    /**
     * It has one abstract method, so a lambda can implement it.
     */
    void logEvent(String name, Bundle params);
}
