/*
 * Handles the buttons of two main-screen dialogs, chosen by mode. Mode 0 shows a permission toast
 * and closes the activity. Any other mode asks the system to delete every song in the main view
 * model, using one MediaStore delete request.
 */
package app.lifecycle.args;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.IntentSenderRequest;

import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.activities.MainActivity;
import com.selrabex.musicplayer.customclass.Song;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");

                Toast.makeText(activity, R.string.toast_permission_exit, Toast.LENGTH_LONG).show();

                // Ends the activity, so the app screen closes after the toast is queued.
                activity.finish();
                break;
            }
            default: {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "dialog");

                ArrayList<Uri> uri = new ArrayList<>();

                for (Song audio : activity.getMainViewModel().getSongs()) {
                    // Each song id is appended to the external audio URI; an id of 42 gives that
                    // URI with "/42" at the end.
                    uri.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audio.getId()));
                }

                // createDeleteRequest needs API 30 (R). On older devices this throws after the
                // list is built, and the dialog is left open.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    throw new UnsupportedOperationException();
                }

                ContentResolver resolver = activity.getContentResolver();
                // The system asks the user to allow the delete; the result comes back to the activity.
                activity.getIntentSenderLauncher().launch(
                        new IntentSenderRequest.Builder(MediaStore.createDeleteRequest(resolver, uri)).build());

                // The dialog is dismissed only after the request is launched.
                dialog.dismiss();
            }
        }
    }
}
