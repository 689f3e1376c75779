package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SongListViewModel.loadFiles(folderPath: String) {
        viewModelScope.launch {
            // loadFolders launches its own coroutine, so this one finishes before the files arrive.
            loadFolders(folderPath)

        }
    }
