/*
 * Closes the main activity when the dialog button is pressed.
 */
package app.lifecycle.args;

import android.content.DialogInterface;

import com.selrabex.musicplayer.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class MainExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Throws NullPointerException if the listener holds a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.finish();
    }
}
