package app.viewmodels

import androidx.lifecycle.viewModelScope
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.launch

/**
 * Loads the album's songs into songsLiveData.
 */
fun AlbumSongViewModel.getAlbumSongs(albumId: Long) {
    // Returns at once; the load is cancelled if the view model is cleared first.
    viewModelScope.launch { LoadAlbumSongsTask(this@getAlbumSongs, albumId).run() }
}

/**
 * Drops a deleted song from the album's list, matched by path (the first match only), as a new list.
 */
fun AlbumSongViewModel.removeTrackFromAlbum(song: Song) {
    // With no list loaded yet, there is nothing to remove.
    val currentList = songsLiveData.value?.toMutableList() ?: return
    val index = currentList.indexOfFirst { it.path == song.path }
    // With no match, songsLiveData is left unset and observers are not notified.
    if (index != -1) {
        currentList.removeAt(index)
        songsLiveData.value = ArrayList(currentList)
    }
}
