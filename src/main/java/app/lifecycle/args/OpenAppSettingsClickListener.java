/*
 * Sends the user to this app's system settings page, for example to grant a permission, and
 * explains why with a toast.
 */
package app.lifecycle.args;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public OpenAppSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");

        // A "package" URI with the app's own package name makes the settings screen open this
        // app's details.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);

        // The activity's result launcher is used, so the activity gets a callback when the user
        // returns.
        activity.getActivityResultLauncher().launch(intent);

        // The toast is shown right after launching, while the settings screen opens.
        Toast.makeText(activity, R.string.toast_permission_settings, Toast.LENGTH_LONG).show();
    }
}
