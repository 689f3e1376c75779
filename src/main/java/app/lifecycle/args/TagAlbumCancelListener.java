package app.lifecycle.args;

import android.content.DialogInterface;

import com.selrabex.musicplayer.activities.TagAlbumEditActivity;

/**
 * Cancels the dialog and then closes the album tag editor, discarding the edits.
 */
public final class TagAlbumCancelListener implements DialogInterface.OnClickListener {
    public final TagAlbumEditActivity activity;

    public TagAlbumCancelListener(TagAlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int initialState = TagAlbumEditActivity.INITIAL_STATE;

        TagAlbumEditActivity mainActivity = this.activity;
        aa.Intrinsics.checkNotNullParameter(mainActivity, "this$0");

        dialog.cancel();

        mainActivity.finish();
    }
}
