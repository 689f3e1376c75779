package platform;

import android.os.Build;

/**
 * The Play services platform version check that packages/query uses.
 */
public final class PlatformVersion {
    public static boolean isAtLeastO() {
        // API 26 is Android 8.0; SDK_INT is the device's level, not the app's target.
        return Build.VERSION.SDK_INT >= 26;
    }
}
