package app.viewmodels

import com.selrabex.musicplayer.playlist.Playlist

/**
 * Returns the inserted row id, which is negative one on failure.
 */
suspend fun createAlbumPlaylistCoroutine(viewModel: AlbumSongViewModel, playlist: Playlist): Long{
    return viewModel.playlistRepository.playlistDao.insertPlaylist(playlist)
}
