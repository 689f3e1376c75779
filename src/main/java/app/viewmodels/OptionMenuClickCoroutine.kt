/*
 * When a folder's menu is clicked, loads the songs of its parent folder and emits the folder
 * paired with them on eventChannel.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import com.selrabex.musicplayer.customclass.Folder
import kotlinx.coroutines.launch

fun SongListViewModel.onOptionMenuClick(folder: Folder) {
    viewModelScope.launch {

        val parentId = folder.parentId
        val list = fileRepository.getSongsFromFolder(parentId)
        eventChannel.emit(folder to list)

    }
}
