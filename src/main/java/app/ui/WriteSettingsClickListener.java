package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

/**
 * Opens the system screen where the user can let this app change system settings.
 */
public final class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public WriteSettingsClickListener(Context _context) {
        this.context = _context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        Context context = this.context;
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // The flag is FLAG_ACTIVITY_NEW_TASK, which lets the settings screen start from any
        // context.
        intent.addFlags(268435456);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // empty catch block
        }
    }
}
