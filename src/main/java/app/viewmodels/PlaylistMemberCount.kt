/*
 * Returns a playlist's member count straight from the playlist DAO.
 */
package app.viewmodels

suspend fun PlaylistSongViewModel.playlistMemberCount(playlistId: Int) = playlistRepository.playlistDao.getMemberCount(playlistId)
