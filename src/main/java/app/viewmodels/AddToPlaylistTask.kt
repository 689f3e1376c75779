/*
 * Wraps one insert of members into a playlist as a suspend function of a CoroutineScope, so it can
 * be passed to a coroutine builder. invoke ignores the scope and calls run, and the extra
 * constructor discards its continuation.
 */
package app.viewmodels

import com.selrabex.musicplayer.playlist.Members

class AddToPlaylistTask(
    private val viewModel: PlayShareViewModel,
    private val members: Members
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(viewModel: PlayShareViewModel, members: Members, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, members)

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel.playlistRepository.addMemberToPlaylist(members)
    }
}
