package menus

import android.view.MenuItem
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.lifecycle.args.TagEditFragmentArgs
import app.model.SongMetadata
import app.viewmodels.EditSongCoroutine
import app.viewmodels.PlayShareViewModel
import com.selrabex.musicplayer.R
import kotlinx.coroutines.launch

/**
 * The tag editor's Done item: the typed title, album and artist are written to the song (its media
 * store row and its file) in the shared view model's scope.
 */
class TagEditMenuListener(val fragment: Fragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any other item returns false, so the toolbar passes it on to other handlers.
        if (item.itemId != R.id.action_done) return false
        val view = fragment.requireView()
        val edit = SongMetadata(
            view.findViewById<EditText>(R.id.title_edit).text.toString(),
            view.findViewById<EditText>(R.id.album_edit).text.toString(),
            view.findViewById<EditText>(R.id.artist_edit).text.toString()
        )
        // The song comes from the navigation arguments; requireArguments throws if the fragment
        // was given none.
        val song = TagEditFragmentArgs.fromBundle(fragment.requireArguments()).song
        // Keyed to the activity, so this is the instance the activity's other screens share.
        val viewModel = ViewModelProvider(fragment.requireActivity())[PlayShareViewModel::class.java]
        // Runs in viewModelScope, so the write outlives the closing editor and stops only when the
        // view model is cleared.
        viewModel.viewModelScope.launch { EditSongCoroutine(edit, song, viewModel)() }
        return true
    }
}
