package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun FileViewModel.getDir2(folderPath: String?) {
    // Returns once the job is launched, not once the list is loaded.
    viewModelScope.launch {
        // Throws NullPointerException when folderPath is null, and that fails the launched
        // coroutine.
        val list = songRepository.getFiles(folderPath!!)
        songsState.value = list
    }
}
