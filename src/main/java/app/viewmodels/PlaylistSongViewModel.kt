package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.repository.PlaylistRepository
import app.repository.SongRepository2
import com.selrabex.musicplayer.customclass.Song

class PlaylistSongViewModel(application: Application) : AndroidViewModel(application) {

    val songRepository = SongRepository2(application)

    val playlistRepository = PlaylistRepository(application)

    /**
     * The playlist id starts at 0, so the switchMap mapping queries playlist 0 until another id is
     * set.
     */
    private val selectedId = MutableLiveData<Int>(0)

    private val result = selectedId.switchMap { id ->
        playlistRepository.getSongsByPlaylistId(id)
    }

    private val songs = MutableLiveData<List<Song>>()
    /**
     * Exposed read-only; nothing shown assigns to songs.
     */
    val songsLive: LiveData<List<Song>> = songs

}
