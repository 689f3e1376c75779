/*
 * Exposes the playlists as LiveData taken from the DAO at construction. Playlist edits go through
 * coroutine helpers that receive this view model. Deletions are launched and return at once, while
 * getMembers blocks its caller until the members are read.
 */
package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.repository.PlaylistRepository
import com.selrabex.musicplayer.playlist.Members
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PlaylistViewModel(application: Application) : AndroidViewModel(application) {
    val playlistRepository = PlaylistRepository(application)
    val playlists: LiveData<List<Playlist>> = playlistRepository.playlistDao.getPlaylists()

    init {
        // Launched from init, so it runs once for each view model instance.
        viewModelScope.launch {
            createFavorite()
        }
    }

    fun deletePlaylist(playlist: Playlist) {
        viewModelScope.launch { deletePlaylistCoroutine(this@PlaylistViewModel, playlist) }
    }

    fun deleteMember(member: Members) {
        viewModelScope.launch { deleteMemberCoroutine(this@PlaylistViewModel, member) }
    }

    fun getMembers(playlistId: Int): List<Members> = runBlocking {
        membersFromPlaylistCoroutine(this@PlaylistViewModel, playlistId)
    }
}
