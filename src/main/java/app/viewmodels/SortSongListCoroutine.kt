/*
 * Posts all songs in the chosen order to songsData, then saves the index under the key that
 * LoadSongsCoroutine and SearchViewModel read, so later loads use it.
 */
package app.viewmodels

import androidx.core.content.edit
import app.ui.SongListFragment

internal class SortSongListCoroutine(
    songViewModel: LibraryViewModel,
    sortMode: Int
) {
    suspend operator fun invoke() {
        viewmodel.songsData.postValue(viewmodel.repository.getAllSongs(SongListFragment.SORT_ORDERS[sortPref]))
        viewmodel.preferences.edit { putInt("com.selrabex.musicplayer.SORT_ALL_SONG_NAME", sortPref) }
    }

    private val sortPref = sortMode
    private val viewmodel: LibraryViewModel = songViewModel
}
