package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.repository.PlaylistRepository
import app.repository.MediaStoreSongRepository
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.playlist.Members
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PlaylistSongViewModel(application: Application) : AndroidViewModel(application) {

    val songRepository = MediaStoreSongRepository(application)

    val playlistRepository = PlaylistRepository(application)

    /**
     * The playlist id starts at 0, so the switchMap mapping queries playlist 0 until another id is
     * set.
     */
    private val selectedId = MutableLiveData<Int>(0)

    val result = selectedId.switchMap { id ->
        playlistRepository.getSongsByPlaylistId(id)
    }

    val songs = MutableLiveData<List<Song>>()
    /**
     * Exposed read-only; loadSongs fills songs with every song.
     */
    val songsLive: LiveData<List<Song>> = songs

    val memberCount = MutableLiveData<Int>()

    fun loadSongs() {
        viewModelScope.launch { loadAllSongs() }
    }

    fun setPlaylistId(playlistId: Int) {
        selectedId.value = playlistId
    }

    fun fetchMemberCount(playlistId: Int) {
        viewModelScope.launch { memberCount.value = playlistMemberCount(playlistId) }
    }

    fun getMemberCount(playlistId: Int): Int = runBlocking { playlistMemberCount(playlistId) }

    /**
     * count is the playlist's size after the add; previousSize is where the new members start.
     */
    fun addAllToPlaylist(count: Int, members: List<Members>, playlistId: Int, previousSize: Int) {
        viewModelScope.launch { addMembers(playlistId, count, members) }
    }

    /**
     * sortBy follows the song list's sort orders: 0/1 title, 2/3 album, 4/5 artist, 6/7 year,
     * ascending when even. The sorted order is saved as the playlist's order.
     */
    fun sortData(sortBy: Int) {
        val members = result.value ?: return
        val comparator: Comparator<Members> = when (sortBy / 2) {
            0 -> compareBy { it.title }
            1 -> compareBy { it.album }
            2 -> compareBy { it.artist }
            else -> compareBy { it.year }
        }
        updateOrders(members.sortedWith(if (sortBy % 2 == 0) comparator else comparator.reversed()))
    }
}
