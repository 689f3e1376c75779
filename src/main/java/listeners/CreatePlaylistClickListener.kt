/*
 * Runs when the dialog's OK button is pressed. It creates the playlist through runBlocking, which
 * blocks the calling thread so the new id is known before members are built. It then adds each
 * song as a member at its list position and reports the count in a Toast.
 */
package listeners

import android.content.DialogInterface
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import app.viewmodels.CreateNewPlaylistCoroutine
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.activities.SongMembersMapper
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.runBlocking

/**
 * OK of the create-playlist dialog: creates a playlist named by [editText] and appends [songs] to
 * it, then hides the keyboard.
 */
class CreatePlaylistClickListener(
    private val editText: EditText,
    private val activity: MainActivity,
    private val songs: List<Song>,
    private val imm: InputMethodManager
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = activity.mainViewModel
        // -1 means the playlist was not created
        val id = runBlocking {
            CreateNewPlaylistCoroutine(viewModel, Playlist(editText.text.toString(), songs.size))()
        }
        if (id != -1L) {
            // Members get positions 0 to n-1, so three songs get 0, 1 and 2. The Long id is
            // narrowed with toInt for both the mapper and the insert.
            val members = songs.mapIndexed { index, song -> SongMembersMapper.toMembers(song, id.toInt(), index) }
            viewModel.addAllToPlaylist(id.toInt(), members.size, members)
            // One member gives "1 song"; zero or two or more give "songs".
            val s = if (members.size == 1) "song" else "songs"
            Toast.makeText(activity, "${members.size} $s ${activity.getString(R.string.added_to_playlist)}", Toast.LENGTH_SHORT).show()
        }
        // The keyboard is hidden and the dialog dismissed whether or not the playlist was created.
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        dialog.dismiss()
    }
}
