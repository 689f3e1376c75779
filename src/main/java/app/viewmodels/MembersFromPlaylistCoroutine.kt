package app.viewmodels

/**
 * Returns the DAO's list directly, with no copy.
 */
suspend fun membersFromPlaylistCoroutine(viewModel: PlaylistViewModel, playlistId: Int): List<PlaylistMemberUi2> {
    return viewModel.playlistRepository.playlistDao.getMembersFromPlaylist(playlistId)
}
