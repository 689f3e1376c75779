/*
 * Fetches playlist names straight from the repository's playlist DAO.
 */
package app.viewmodels

suspend fun PlayShareViewModel.playlistNames() = playlistRepository.playlistDao.getPlaylistNames()
