package com.google.firebase.perf.session;

/** Firebase Performance's session manager, named only by perf/startup. */
public class SessionManager {
    /**
     * getInstance always throws UnsupportedOperationException; initializeGaugeCollection does
     * nothing.
     */
    public static SessionManager getInstance() {
        throw new UnsupportedOperationException();
    }

    public void initializeGaugeCollection() {
    }
}
