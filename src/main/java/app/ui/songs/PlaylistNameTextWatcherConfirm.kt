/*
 * Launches the save in the fragment's PlaylistViewModel scope, so it can finish after the dialog
 * is gone. The keyboard is then hidden and the dialog dismissed.
 */
package app.ui.songs

import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.viewmodels.PlaylistViewModel
import app.viewmodels.createPlaylistCoroutine
import com.selrabex.musicplayer.fragments.PlaylistFragment
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.launch

/** The create dialog's OK: saves an empty playlist under the typed name and closes the keyboard. */
class PlaylistNameTextWatcherConfirm(
    private val editText: EditText,
    private val fragment: PlaylistFragment,
    private val imm: InputMethodManager
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // The name is taken as typed; an empty name is passed on as is.
        val name = editText.text.toString()
        // ViewModelProvider(fragment) returns the instance already held for this fragment, or
        // creates one.
        val viewModel = ViewModelProvider(fragment)[PlaylistViewModel::class.java]
        viewModel.viewModelScope.launch { createPlaylistCoroutine(viewModel, Playlist(name, 0)) }
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        dialog.dismiss()
    }
}
