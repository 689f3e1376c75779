package app.viewmodels

suspend fun favoritePlaylist(viewModel:PlayShareViewModel):com.selrabex.musicplayer.playlist.Playlist?
{
// Suspends on the DAO call so the caller can run it without blocking the main thread.
return   viewModel.playlistRepository.playlistDao.favoritePlaylist()
}

/** The lookup as a suspend block, as the play screen's menu runs it. */
class FavoritePlaylistContinuation(
    private val viewModel: PlayShareViewModel,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> com.selrabex.musicplayer.playlist.Playlist? {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = favoritePlaylist(viewModel)
}
