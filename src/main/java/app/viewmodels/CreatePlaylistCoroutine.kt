/*
 * Inserts a playlist through the playlist view model's DAO.
 */
package app.viewmodels

import com.selrabex.musicplayer.playlist.Playlist

suspend fun createPlaylistCoroutine(viewModel: PlaylistViewModel, playlist: Playlist){
    viewModel.playlistRepository.playlistDao.insertPlaylist(playlist)
}
