package app.viewmodels

/**
 * Returns how many members the playlist with this id has.
 */
suspend fun PlaylistSongViewModel.PlaylistMemberCount(playlistId: Int) = playlistRepository.playlistDao.getMemberCount(playlistId)
