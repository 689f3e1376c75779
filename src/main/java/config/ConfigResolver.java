/*
 * Holds a static logger whose logcat flag callers toggle and a per-instance device cache that
 * takes a Context; callers reach an instance through getInstance.
 */
package config;

import android.content.Context;

/** Firebase Performance's config resolver, named only by perf/startup. */
public class ConfigResolver {
    public static final Logger logger = new Logger();
    public final DeviceCache deviceCache = new DeviceCache();

    public static ConfigResolver getInstance() {
        throw new UnsupportedOperationException();
    }

    public static class Logger {
        public boolean logcatEnabled;
    }

    public static class DeviceCache {
        public void setContext(Context context) {
        }
    }
}
