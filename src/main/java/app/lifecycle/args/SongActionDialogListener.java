/*
 * Deletes one song from a confirm dialog through the main view model, then closes the dialog.
 */
package app.lifecycle.args;

import android.content.DialogInterface;

import com.selrabex.musicplayer.activities.MainActivity;
import com.selrabex.musicplayer.customclass.Song;

import app.viewmodels.PerformSongDeleteCoroutine;
import app.viewmodels.PlayShareViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SongActionDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final Song song;

    public SongActionDialogListener(MainActivity activity, Song song) {
        this.activity = activity;
        this.song = song;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // A null song or dialog throws NullPointerException before any deletion starts.
        Intrinsics.checkNotNullParameter(song, "$song");
        Intrinsics.checkNotNullParameter(dialog, "dialog");

        PlayShareViewModel mainViewModel = activity.getMainViewModel();
        // The deletion runs asynchronously in the view model's scope, and the dialog closes
        // without waiting for it.
        utils.CoroutineBuilders.launch(utils.AppHelpers.viewModelScope(mainViewModel), null, 0, new PerformSongDeleteCoroutine(song, mainViewModel, null), 3);

        dialog.dismiss();
    }
}
