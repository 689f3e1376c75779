/*
 * Passes the playlist to the repository's update in a coroutine tied to the view model.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.launch

fun PlaylistSongViewModel.updatePlaylist(playlist: Playlist) {
    viewModelScope.launch {

        playlistRepository.updatePlaylist(playlist)

    }
}
