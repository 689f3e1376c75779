/*
 * Holds the device song list for library screens. On creation it launches LoadSongsCoroutine on
 * the IO dispatcher in viewModelScope and passes it this view model, whose songsData holds the
 * list. songs and mutableSongs expose that same holder as read-only and as writable.
 */
package app.viewmodels

import android.app.Application
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import app.repository.MediaStoreSongRepository
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LibraryViewModel(application: Application) : AndroidViewModel(application) {
    val repository = MediaStoreSongRepository(application)
    val preferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application.applicationContext)

     val songsData: MutableLiveData<ArrayList<Song>> = MutableLiveData()
     val songs: LiveData<ArrayList<Song>> = songsData
     val mutableSongs get() = songsData


    init {

       // Runs once per instance, and viewModelScope cancels the job when the view model is
       // cleared.
       viewModelScope.launch(Dispatchers.IO) { LoadSongsCoroutine(application, this@LibraryViewModel)() }

    }

}
