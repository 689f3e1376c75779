/*
 * Wraps a Context's PackageManager to look up application and package info by name with
 * caller-supplied flags, and tells whether the process calling in over Binder is an instant app.
 */
package packages.query;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import platform.PlatformVersion;

public final class PackageQuery {
    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    /**
     * Arguments come as flags then package name, the reverse of PackageManager's order; an unknown
     * name throws NameNotFoundException to the caller.
     */
    public final ApplicationInfo queryApplicationInfo(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    public final PackageInfo queryPackageInfo(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    public final boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == Process.myUid()) {
            return InstantApps.isInstantApp(this.context);
        }
        String nameForUid;
        // For any other caller the API level check comes first, since
        // PackageManager.isInstantApp(String) exists only from API 26 (O); a null name for the
        // calling uid yields false.
        return PlatformVersion.isAtLeastO() && (nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid())) != null && this.context.getPackageManager().isInstantApp(nameForUid);
    }
}
