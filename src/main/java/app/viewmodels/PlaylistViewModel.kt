package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.repository.PlaylistRepository
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.launch

class PlaylistViewModel(application: Application) : AndroidViewModel(application) {
    val playlistRepository = PlaylistRepository(application)
    val playlists: LiveData<List<Playlist>> = playlistRepository.playlistDao.getPlaylists()

    init {
        // Launched from init, so this runs once per view model instance and is cancelled if the
        // view model is cleared first.
        viewModelScope.launch {
            CreateFavoriteCoroutine(this@PlaylistViewModel).run()
        }
    }
}
