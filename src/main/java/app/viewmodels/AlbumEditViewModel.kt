/*
 * Holds album-edit state, exposing song and URI lists as read-only LiveData views of mutable
 * backing fields. requestUrisPermission launches a coroutine on viewModelScope that loads an
 * album's songs and publishes their content URIs to urisLiveData, which observers of urisFlow then
 * receive.
 */
package app.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.MediaStoreSongRepository
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.launch

class AlbumEditViewModel(application: Application) : AndroidViewModel(application) {
    val songRepository: MediaStoreSongRepository = MediaStoreSongRepository(application)
    val songsLiveData = MutableLiveData<ArrayList<Song>>()
    /**
     * songsFlow and urisFlow are the backing objects themselves, typed as LiveData so observers
     * cannot set values.
     */
    val songsFlow:LiveData<ArrayList<Song>> = songsLiveData
    var pendingCount = 0
    internal val songList = ArrayList<Song>()
    val urisLiveData = MutableLiveData<ArrayList<Uri>>()
    val urisFlow: LiveData<ArrayList<Uri>> = urisLiveData

    fun addAlbumToPlaylist(albumId: Long, artistName: String, albumName: String) {
        // Calls editAlbum with false as the third argument; it runs on viewModelScope so it
        // stops when the ViewModel is cleared.
        editAlbum(albumId, artistName, false, albumName)
    }

    fun requestUrisPermission(albumId: Long) {
        // The coroutine is cancelled if the ViewModel is cleared before the lookup finishes.
        viewModelScope.launch { requestUrisPermissionCoroutine(this@AlbumEditViewModel, albumId) }
    }

}
