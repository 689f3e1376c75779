/*
 * Reads the saved album sort choice (default 0) and uses it as an index into
 * AllAlbumFragment.SORT_OPTIONS. It then emits the albums, sorted that way, to the view model.
 */
package app.viewmodels

import app.ui.AllAlbumFragment

class LoadAlbumsTask(private val viewModel: AlbumViewModel) {
    suspend fun run() {
        val sortOption = viewModel.preferences.getInt(
            "com.selrabex.musicplayer.SORT_ALL_ALBUM_NAME", 0
        )
        val sortOrder = AllAlbumFragment.SORT_OPTIONS[sortOption]
        val albums = viewModel.albumRepository.getAllAlbums(sortOrder)
        viewModel._albums.emit(albums)
    }
}
