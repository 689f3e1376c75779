/*
 * On a dialog button press, opens the system screen where the user can let this app modify system
 * settings. The screen is targeted at this package through a package: URI.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public WriteSettingsClickListener(Context _context) {
        this.context = _context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start from any context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no activity handles the settings action, the exception is swallowed and nothing
        // opens.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
