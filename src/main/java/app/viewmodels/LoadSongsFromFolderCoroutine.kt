/*
 * Replaces songsLiveData with the songs of the folder whose id is given.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SongListViewModel.loadSongsFromFolder(folderId: Int) {
    viewModelScope.launch {

        songsLiveData.value = fileRepository.getSongsFromFolder(folderId)
    }
}
