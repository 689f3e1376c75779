package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.MediaRepository
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SongListViewModel(application: Application) : AndroidViewModel(application) {
    private val songRepository = MediaRepository(application)
    private val songsState = MutableStateFlow<ArrayList<Song>>(ArrayList())
    /**
     * Read-only view of the state flow; starts with an empty list before loading finishes.
     */
    val songsFlow: Flow<List<Song>> = songsState.asStateFlow()
    private val songsLiveData = MutableLiveData<ArrayList<Song>>()
    val songsLiveDataAlias: LiveData<ArrayList<Song>> = songsLiveData

    /**
     * No replay or buffer, so emit suspends until collectors take events, and events sent with no
     * collector are lost.
     */
    private val mutableEventFlow = MutableSharedFlow<SongListViewModelEvent>()
    val eventFlow: Flow<SongListViewModelEvent> = mutableEventFlow.asSharedFlow()

    /**
     * Loads once on creation with an empty string argument; the launch is cancelled when the
     * ViewModel is cleared.
     */
    init { viewModelScope.launch { loadFilesCoroutine(this@SongListViewModel, "") }}
}
