package app.viewmodels

suspend fun favoritePlaylist(viewModel:PlayShareViewModel):Playlist
{
// Suspends on the DAO call so the caller can run it without blocking the main thread.
return   viewModel.playlistRepository.playlistDao.favoritePlaylist()
}
