/*
 * Declares an activity lifecycle monitor with a static accessor, a public registered flag and a
 * hook that takes a cold-start callback.
 */
package monitor;

import android.app.Application;

/** Firebase Performance's app state monitor, named only by perf/startup. */
public abstract class AppStateMonitor implements Application.ActivityLifecycleCallbacks {
    public boolean registered;

    public static AppStateMonitor getInstance() {
        throw new UnsupportedOperationException();
    }

    public void registerForAppColdStart(AppColdStartCallback callback) {
    }

    public interface AppColdStartCallback {
        void onAppColdStart();
    }
}
