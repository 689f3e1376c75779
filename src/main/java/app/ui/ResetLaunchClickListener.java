/*
 * Closes the dialog, then zeroes the stored first-launch date and launch count so launch counting
 * starts over. A null editor skips the reset.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ResetLaunchClickListener implements DialogInterface.OnClickListener {
    public final SharedPreferences.Editor editor;
    public ResetLaunchClickListener(SharedPreferences.Editor _editor) {
        editor = _editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (editor != null) {
            editor.putLong("date_firstlaunch", 0L);
            editor.putLong("launch_count", 0L);
            // apply saves asynchronously and does not report failure.
            editor.apply();
        }
    }
}
