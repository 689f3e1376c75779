/*
 * Inserts a playlist named Favorites, with 0 as its second constructor argument, in a coroutine
 * tied to the view model.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.launch

fun PlaylistViewModel.createFavorite() {
    viewModelScope.launch {

        val favorites = Playlist("Favorites", 0)

        playlistRepository.insertPlaylist(favorites)

    }
}
