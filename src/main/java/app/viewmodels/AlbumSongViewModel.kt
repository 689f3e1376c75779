/*
 * Holds an album screen's state, shared with tasks such as LoadAlbumSongsTask and DeleteSongTask.
 * It has two repositories and mutable LiveData that those tasks post to. Each mutable LiveData is
 * paired with a read-only view of the same object, so observers cannot post.
 */
package app.viewmodels

import android.app.Application
import android.content.IntentSender
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.PlaylistRepository
import app.repository.MediaStoreSongRepository
import com.selrabex.musicplayer.customclass.Song
import java.util.ArrayList

class AlbumSongViewModel(application: Application) : AndroidViewModel(application) {
    val mediaRepository = MediaStoreSongRepository(application)
    val playlistRepository = PlaylistRepository(application)
    val songsLiveData = MutableLiveData<List<Song>>()
    val songsView: LiveData<List<Song>> = songsLiveData
    val albumSongsLiveData = MutableLiveData<List<Song>>()
    val albumSongsView: LiveData<List<Song>> = albumSongsLiveData
    val intentSenderLiveData = MutableLiveData<IntentSender>()
    val intentSenderView: LiveData<IntentSender> = intentSenderLiveData
    val songLiveData = MutableLiveData<Song>()
    val songView: LiveData<Song> = songLiveData
    val songs = ArrayList<Song>()
    private val selectedSongs = ArrayList<Song>()
    /**
     * DeleteSongTask sets this before it posts a confirmation IntentSender, so the song is still
     * held when the user answers.
     */
    var pendingDeleteSong: Song? = null
}
