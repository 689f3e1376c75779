/*
 * Builds the main screen's state: repositories, the folders LiveData that RefreshLibraryTask
 * fills, and two LiveData taken straight from the playlist DAO. Construction also starts two
 * coroutines in viewModelScope. They run independently of each other and are cancelled with the
 * view model.
 */
package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.CategoryRepository
import app.repository.PlaylistRepository
import com.selrabex.musicplayer.repository.DevicePlaylistRepository
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.launch

class MainViewModel(application: Application) : AndroidViewModel(application) {
    val devicePlaylistRepository = DevicePlaylistRepository(application)
    val folderRepository = CategoryRepository(application)
    val playlistRepository = PlaylistRepository(application)
    val folders = MutableLiveData<Array<String>>()
    val songCount: LiveData<Int>
    val recentPlaylist: LiveData<Playlist>

    init {
        // Property initializers and init run in declaration order, so folderRepository must stay
        // declared above this block. Both values come from folderRepository's own
        // playlistRepository, not from this class's playlistRepository field.
        songCount = folderRepository.playlistRepository.playlistDao
            .getSongCount()
        recentPlaylist = folderRepository.playlistRepository
            .playlistDao.getRecentPlaylist()
        viewModelScope.launch {
            loadDevicePlaylistCoroutine(this@MainViewModel)
        }
        viewModelScope.launch {
            loadDetailsCoroutine(this@MainViewModel)
        }
    }

    /** Copies the device's Favorites playlist into the app's; the second argument is unused. */
    fun loadDeviceFavorites(playlist: Playlist, unused: Any?) {
        viewModelScope.launch { loadDevicePlaylistFavoriteCoroutine(this@MainViewModel, playlist) }
    }
}
