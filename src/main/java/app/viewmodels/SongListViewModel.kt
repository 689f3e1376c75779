/*
 * Holds folder and song data for a song list screen, each behind a read-only view. Folders are a
 * StateFlow, songs are LiveData, and folder-plus-songs events are a SharedFlow. On creation it
 * launches loadFiles with an empty string, so loading begins as soon as the view model exists.
 */
package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrabex.musicplayer.customclass.Folder
import com.selrabex.musicplayer.repository.FileRepository
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SongListViewModel(application: Application) : AndroidViewModel(application) {
    val fileRepository = FileRepository(application)
    /**
     * Starts empty, so collectors of foldersFlow first receive an empty list.
     */
    val foldersState = MutableStateFlow(ArrayList<Folder>())
    val foldersFlow: Flow<List<Folder>> = foldersState.asStateFlow()
    val songsLiveData = MutableLiveData<ArrayList<Song>>()
    val songsView: LiveData<ArrayList<Song>> = songsLiveData

    /**
     * With default settings it keeps no replay, so an event emitted while nothing collects is
     * lost.
     */
    val eventChannel = MutableSharedFlow<Pair<Folder, ArrayList<Song>>>()
    val eventFlow: Flow<Pair<Folder, ArrayList<Song>>> = eventChannel.asSharedFlow()

    init { viewModelScope.launch { loadFiles("") }}
}
