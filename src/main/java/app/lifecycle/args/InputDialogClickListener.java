/*
 * Handles one dialog button in one of two roles, chosen by the constructor used. Mode 0 holds an
 * InputMethodManager, hides the keyboard and closes the dialog. Mode 1 holds a playlist bottom
 * sheet and renames the sheet's playlist to the typed text through an asynchronous update, then
 * leaves the sheet.
 */
package app.lifecycle.args;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selrabex.musicplayer.dialogs.PlaylistBottomSheet;
import com.selrabex.musicplayer.playlist.Playlist;

import app.viewmodels.PlaylistViewModel;
import app.viewmodels.UpdatePlaylistTask;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class InputDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set only by the constructors: 0 for the keyboard role and 1 for the rename role. It decides
     * which cast onClick applies to the target.
     */
    public final int mode;
    /**
     * Holds either the InputMethodManager or the PlaylistBottomSheet, and its type must match the
     * mode or the cast in onClick throws ClassCastException.
     */
    public final Object target;
    public final EditText input;

    public InputDialogClickListener(InputMethodManager manager, EditText input) {
        mode = 0;
        this.target = manager;  // Store the InputMethodManager
        this.input = input;     // Store the EditText
    }

    public InputDialogClickListener(EditText input, PlaylistBottomSheet sheet) {
        mode = 1;
        this.input = input;
        this.target = sheet;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                InputMethodManager manager = (InputMethodManager) target;
                Intrinsics.checkNotNullParameter(manager, "$imm");

                manager.hideSoftInputFromWindow(input.getWindowToken(), 0);
                dialog.dismiss();
                break;
            // Any mode other than 0 takes the rename path.
            default:
                PlaylistBottomSheet sheet = (PlaylistBottomSheet) target;

                Intrinsics.checkNotNullParameter(sheet, "this$0");

                String text = this.input.getText().toString();

                // The song count is copied from the existing playlist, so only the name changes
                // from the user's input.
                Playlist playlist = new Playlist(text, sheet.getArgs().getPlaylist().getCount(), 0);

                int index = sheet.getArgs().getPlaylist().getId();
                // The existing playlist's id is copied onto the new object, so the update refers
                // to that playlist rather than a new one.
                playlist.setId(index);

                PlaylistViewModel viewModel = (PlaylistViewModel) sheet.getViewModel();

                // The update runs asynchronously in the view model's scope.
                utils.CoroutineBuilders.launch(utils.AppHelpers.viewModelScope(viewModel), null, 0, new UpdatePlaylistTask(viewModel, playlist, null), 3);

                // The sheet is popped right after the update is launched, without waiting for it
                // to finish.
                NavHostFragment.findNavController(sheet).popBackStack();

        }
    }
}
