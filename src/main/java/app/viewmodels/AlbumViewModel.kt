/*
 * Holds album screen state in two flows: a state flow of albums that starts as an empty list, and
 * a shared flow of songs fed by helper coroutines such as SortAlbumCoroutine. Loading starts once,
 * when the view model is constructed, on the IO dispatcher in viewModelScope, so it is cancelled
 * when the view model is cleared.
 */
package app.viewmodels

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.repository.AlbumRepository
import com.selrabex.musicplayer.customclass.Album
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AlbumViewModel(application: Application) : AndroidViewModel(application) {
    val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
    val albumRepository: AlbumRepository = AlbumRepository(application)

    /**
     * Left public and mutable so helpers can emit into it; a StateFlow ignores a new value equal
     * to the current one.
     */
    val _albums = MutableStateFlow(ArrayList<Album>())
     val albumsFlow: StateFlow<ArrayList<Album>> = _albums.asStateFlow()

     /**
      * With no replay or buffer, emit waits until every collector takes the value, and a value
      * emitted while nothing collects is dropped.
      */
     val sortChannel = MutableSharedFlow<ArrayList<Song>>()
     val albumsFlowState: SharedFlow<ArrayList<Song>> = sortChannel.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            LoadAlbumsTask(this@AlbumViewModel).run()
        }
    }
}
