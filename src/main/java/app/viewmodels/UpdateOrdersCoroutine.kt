/*
 * Saves the list's current order by setting each member's playOrder to its position, counting from
 * 0, then writes them to the repository.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import com.selrabex.musicplayer.playlist.Members
import kotlinx.coroutines.launch

fun PlaylistSongViewModel.updateOrders(songs: List<Members>) {
    viewModelScope.launch {

        songs.forEachIndexed { index, it ->
            it.playOrder = index
        }
        playlistRepository.updateOrders(songs)

    }
}
