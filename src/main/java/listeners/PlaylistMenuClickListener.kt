/*
 * Reads the selection from the activity's main view model and copies it into a new ArrayList, so
 * later changes to the source list leave this click unaffected. Item 0 only stores the copy in
 * songList. Any other item id is used directly as an index into playlists, so the ids must match
 * list positions.
 */
package listeners

import android.support.v4.media.session.MediaControllerCompat
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.activities.SongMembersMapper
import com.selrabex.musicplayer.playlist.Playlist

/**
 * The action mode's "add to playlist" popup: item 0 ("new") opens the create-playlist dialog with
 * the selected songs; any other item appends them to playlists[itemId].
 */
class PlaylistMenuClickListener(
    private val controller: MediaControllerCompat?,
    private val activity: MainActivity,
    private val playlists: MutableList<Playlist>
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = activity.mainViewModel
        val songs = ArrayList(viewModel.songs)
        if (item.itemId == 0) {
            viewModel.songList.value = songs
        } else {
            val playlist = playlists[item.itemId]
            val currentCount = viewModel.playlistMemberCount(playlist.id)
            // New members continue after the existing ones. With 4 members already there and 2
            // songs selected, the positions are 4 and 5, and the count passed on is 6.
            val members = songs.mapIndexed { index, song -> SongMembersMapper.toMembers(song, playlist.id, index + currentCount) }
            viewModel.addAllToPlaylist(playlist.id, currentCount + members.size, members)
            val s = if (members.size == 1) "song" else "songs"
            Toast.makeText(activity, "${members.size} $s ${activity.getString(R.string.added_to_playlist)}", Toast.LENGTH_SHORT).show()
        }
        // Returning true for every item marks each click as handled.
        return true
    }
}
