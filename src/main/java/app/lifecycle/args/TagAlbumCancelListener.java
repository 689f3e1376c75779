/*
 * Cancels the dialog and closes the album tag editor screen when the button is pressed.
 */
package app.lifecycle.args;

import android.content.DialogInterface;

import com.selrabex.musicplayer.activities.TagAlbumEditActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TagAlbumCancelListener implements DialogInterface.OnClickListener {
    public final TagAlbumEditActivity activity;

    public TagAlbumCancelListener(TagAlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // Canceling first runs any cancel listener on the dialog before the activity finishes.
        dialog.cancel();

        activity.finish();
    }
}
