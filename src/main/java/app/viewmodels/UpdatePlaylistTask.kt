/*
 * Saves a changed playlist through the DAO directly, bypassing the repository. Like
 * AddToPlaylistTask, it is a suspend function of a scope whose invoke ignores the scope, and its
 * extra constructor discards the continuation.
 */
package app.viewmodels

import com.selrabex.musicplayer.playlist.Playlist

class UpdatePlaylistTask(
    private val viewModel: PlaylistViewModel,
    private val playlist: Playlist
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: PlaylistViewModel, playlist: Playlist, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, playlist)

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel.playlistRepository.playlistDao.updatePlaylist(playlist)
    }
}
