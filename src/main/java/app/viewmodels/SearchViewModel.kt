/*
 * Loads every song once, at construction, on the IO dispatcher in viewModelScope, sorted by the
 * same saved index as the song list. The songs are exposed through read-only and mutable LiveData
 * views of one holder.
 */
package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.repository.MediaStoreSongRepository
import app.ui.SongListFragment
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: MediaStoreSongRepository = MediaStoreSongRepository(application)
    private val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
    private val _songs = MutableLiveData<ArrayList<Song>>()
    val songsView: LiveData<ArrayList<Song>> = _songs
    /**
     * Returns the mutable holder itself, so callers can post to it, unlike the read-only
     * songsView.
     */
    val songs get() = _songs

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Both this and the sharedPreferences field come from the default preferences of the
            // application context.
            val preferences = PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
            val sortPref = preferences.getInt("com.selrabex.musicplayer.SORT_ALL_SONG_NAME", 0)
            // postValue is needed because this runs off the main thread.
            _songs.postValue(repository.getAllSongs(SongListFragment.SORT_ORDERS[sortPref]))
        }
    }
}
