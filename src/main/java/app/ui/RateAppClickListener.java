/*
 * On a dialog button press, records that the rating prompt should not appear again, opens the
 * app's store listing through a VIEW intent, and then closes the dialog.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateAppClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final SharedPreferences.Editor editor;
    public RateAppClickListener(Context _context, SharedPreferences.Editor _editor) {
        editor = _editor;
        context = _context;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            // commit writes synchronously, so the flag is saved before the store screen opens.
            editor.commit();
        }
        // If no app can handle the link, the exception is swallowed and the dialog still closes.
        try {
            context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("http://play.google.com/store/apps/details?id=com.selrabex.musicplayer")));
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
        dialog.dismiss();
    }
}
