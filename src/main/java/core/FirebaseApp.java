/*
 * Exposes the app's Context and a Components lookup keyed by Class; callers obtain the instance
 * through getInstance and may call checkNotDeleted first.
 */
package core;

import android.content.Context;

/** FirebaseApp, named only by perf/startup. */
public class FirebaseApp {
    public Context applicationContext;
    public Components components;

    public static FirebaseApp getInstance() {
        throw new UnsupportedOperationException();
    }

    public void checkNotDeleted() {
    }

    public interface Components {
        Object get(Class<?> type);
    }
}
