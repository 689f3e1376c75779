package packages.query;

import android.content.Context;

/**
 * The Play services instant-app check that PackageQuery uses.
 */
final class InstantApps {
    /**
     * PackageManager.isInstantApp() exists only from API 26; callers check the version first, as
     * PlatformVersion.isAtLeastO does.
     */
    static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
