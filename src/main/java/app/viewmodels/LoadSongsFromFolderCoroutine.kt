package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun FileViewModel.loadSongsFromFolder(folderId: Int) {
    viewModelScope.launch {

        // Setting value must happen on the main thread, which viewModelScope provides.
        songsLiveData.value = songRepository.getSongsFromFolder(folderId)
    }
}
