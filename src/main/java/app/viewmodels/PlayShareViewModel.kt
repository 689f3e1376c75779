/*
 * Holds the play screen's shared state and a few playlist operations. Most state is a
 * MutableLiveData paired with a read-only LiveData view of the same object: tasks post through the
 * mutable one, while observers see only the view. Playlist calls come in three forms. Some are
 * fire-and-forget launches in viewModelScope, some are runBlocking calls that hold the calling
 * thread until the DAO answers, and one is a suspend variant for callers already inside a
 * coroutine.
 */
package app.viewmodels

import android.app.Application
import android.content.IntentSender
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrabex.musicplayer.customclass.Artist
import app.model.SongMetadata
import app.repository.PlaylistRepository
import app.repository.MediaStoreSongRepository
import com.selrabex.musicplayer.customclass.Album
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.playlist.Members
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.ArrayList

class PlayShareViewModel(application: Application) : AndroidViewModel(application) {
    val playlistRepository = PlaylistRepository(application)
    internal val mediaRepository = MediaStoreSongRepository(application)
    /**
     * currentPosition, isLoading and isFavorite start with a value that a new observer receives at
     * once. The LiveData created without one stay silent until something is first set or posted.
     */
    private val currentPosition = MutableLiveData(0)
    val playbackState = MutableLiveData<PlaybackStateCompat>()
    val playbackStateView: LiveData<PlaybackStateCompat> = playbackState
    val songs = ArrayList<Song>()
    val albums = ArrayList<Album>()
    val queue = ArrayList<Artist>()
    val isLoading = MutableLiveData(false)
    val isLoadingView: LiveData<Boolean> = isLoading
    var pendingEdit: SongMetadata? = null
    var currentSong: Song? = null
    var playlistCount = 0
    val metadata = MutableLiveData<MediaMetadataCompat>()
    val metadataView: LiveData<MediaMetadataCompat> = metadata
    val songList = MutableLiveData<List<Song>>()
    val songListView: LiveData<List<Song>> = songList
    val queueState = MutableLiveData<List<Artist>>()
    val isFavorite = MutableLiveData(false)
    val isFavoriteView: LiveData<Boolean> = isFavorite
    val selectedSong = MutableLiveData<Song>()
    val selectedSongView: LiveData<Song> = selectedSong
    val deletedSong = MutableLiveData<Song>()
    val deletedSongView: LiveData<Song> = deletedSong
    val pendingIntent = MutableLiveData<IntentSender>()
    val pendingIntentView: LiveData<IntentSender> = pendingIntent
    val renamedSong = MutableLiveData<Song>()
    val renamedSongView: LiveData<Song> = renamedSong
    var pendingSong: Song? = null
    val intentRequest = MutableLiveData<IntentSender>()
    val intentRequestView: LiveData<IntentSender> = intentRequest

    /**
     * Returns at once. The insert of members at position in playlistId runs later in
     * viewModelScope and is cancelled if the view model is cleared first.
     */
    fun addAllToPlaylist(playlistId: Int, position: Int, members: List<Members>) {
        viewModelScope.launch {
            playlistRepository.addMembersToPlaylist(playlistId, position, members)
        }
    }

    fun playlistMemberCount(playlistId: Int): Int {
        // Blocks the calling thread until the DAO returns the member count.
        return runBlocking {
            playlistRepository.playlistDao.getPlaylistMemberCount(playlistId)
        }
    }

    /** Posts whether the song is in Favorites to isFavorite, the play screen's favourite flag. */
    fun checkFavorite(songId: Int) {
        viewModelScope.launch { CheckFavoriteSongCoroutine(this@PlayShareViewModel, songId)() }
    }

    /**
     * Both getters return the same playlistNames result. getPlaylists suspends for callers in a
     * coroutine, while getAllPlaylists blocks its caller until the list is ready.
     */
    suspend fun getPlaylists(): MutableList<Playlist> = playlistNames()

    fun getAllPlaylists(): MutableList<Playlist> = runBlocking { playlistNames() }
}
