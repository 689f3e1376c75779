package app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun FileViewModel.getDir2(folderPath: String?) {
    // Returns once the job is launched, not once the list is loaded.
    viewModelScope.launch {
        val list = songRepository.getFiles2()
        songsState.value = list
    }
}
