/*
 * Deletes a playlist through the playlist view model's DAO.
 */
package app.viewmodels

import com.selrabex.musicplayer.playlist.Playlist

suspend fun deletePlaylistCoroutine(viewModel: PlaylistViewModel, playlist: Playlist){
    viewModel.playlistRepository.playlistDao.deletePlaylist(playlist)
}
