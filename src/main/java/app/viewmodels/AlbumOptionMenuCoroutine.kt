package app.viewmodels

/**
 * Emits the songs of the album with the given id to the view model's sort flow.
 */
internal class AlbumOptionMenuCoroutine(
    albumViewModel: AlbumViewModel,
    albumId: Long
) {
    /**
     * Suspends until a collector receives the songs, since the shared flow has no buffer.
     */
    suspend operator fun invoke() {
        viewmodel.sortChannel.emit(viewmodel.albumRepository.getAlbumById(albumId))
    }

    private val albumId: Long = albumId
    private val viewmodel: AlbumViewModel = albumViewModel
}
