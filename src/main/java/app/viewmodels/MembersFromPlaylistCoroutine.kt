/*
 * Returns a playlist's members straight from the playlist DAO.
 */
package app.viewmodels

suspend fun membersFromPlaylistCoroutine(viewModel: PlaylistViewModel, playlistId: Int): List<com.selrabex.musicplayer.playlist.Members> {
    return viewModel.playlistRepository.playlistDao.getMembersFromPlaylist(playlistId)
}
