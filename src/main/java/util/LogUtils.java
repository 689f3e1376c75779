package util;

import android.content.Context;

/** Firebase Performance's log switch, named only by perf/startup. */
public class LogUtils {
    public static boolean isLoggingEnabled(Context context) {
        // Throws on every call, so callers never get a boolean back.
        throw new UnsupportedOperationException();
    }
}
