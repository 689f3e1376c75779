package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun FileViewModel.loadFiles(folderPath: String) {
        viewModelScope.launch {
            // getDir2 launches its own coroutine, so this one finishes before the files arrive.
            getDir2(folderPath)

        }
    }
