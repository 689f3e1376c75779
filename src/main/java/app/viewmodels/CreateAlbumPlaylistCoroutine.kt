package app.viewmodels

import com.selrabex.musicplayer.playlist.Playlist

/**
 * Returns the inserted row id, which is negative one on failure.
 */
suspend fun createAlbumPlaylistCoroutine(viewModel: AlbumSongViewModel, playlist: Playlist): Long{
    return viewModel.playlistRepository.playlistDao.insertPlaylist(playlist)
}

/** The insert as a suspend block, as the album screen's dialog runs it. */
class CreateAlbumPlaylistCoroutine(
    private val viewModel: AlbumSongViewModel,
    private val playlist: Playlist,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Long {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = createAlbumPlaylistCoroutine(viewModel, playlist)
}
