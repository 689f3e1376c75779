/*
 * Fetches the folders in a separate coroutine and stores them in foldersState; callers return
 * before the folders arrive.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun SongListViewModel.loadFolders(folderPath: String?) {
    viewModelScope.launch {
        val list = fileRepository.getFolders()
        foldersState.value = list
    }
}
