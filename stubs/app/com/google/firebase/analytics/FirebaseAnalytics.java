// Stand-in for Firebase Analytics: logEvent sends nothing; it keeps the last logged events for tests to read.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static final int KEPT_EVENTS = 50;
    private static FirebaseAnalytics instance;

    /** The last logged events, oldest first: each a name and its parameters. */
    public final List<String> eventNames = new ArrayList<>();
    public final List<Bundle> eventParams = new ArrayList<>();
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /**
     * The context argument is not used here.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        if (eventNames.size() == KEPT_EVENTS) {
            eventNames.remove(0);
            eventParams.remove(0);
        }
        eventNames.add(name);
        eventParams.add(params == null ? null : new Bundle(params));
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /**
     * Only one event name here; the real Event class defines many more.
     */
    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    /**
     * Only two of the real class's parameter names.
     */
    public static class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
    }
}
