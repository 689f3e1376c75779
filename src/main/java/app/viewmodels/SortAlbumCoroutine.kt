/*
 * Emits all albums in the order chosen by the sort index, then saves that index under the album
 * sort key. An index outside SORT_OPTIONS throws first, so nothing is emitted or saved.
 */
package app.viewmodels

import androidx.core.content.edit
import app.ui.AllAlbumFragment

internal class SortAlbumCoroutine(
    albumViewModel: AlbumViewModel,
    sortType: Int
) {
    suspend operator fun invoke() {
        viewmodel._albums.emit(viewmodel.albumRepository.getAllAlbums(AllAlbumFragment.SORT_OPTIONS[sortPref]))
        viewmodel.preferences.edit {
            putInt("com.selrabex.musicplayer.SORT_ALL_ALBUM_NAME", sortPref)
        }
    }

    private val sortPref = sortType
    private val viewmodel: AlbumViewModel = albumViewModel
}
