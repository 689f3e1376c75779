/*
 * Removes a playlist member through the shared view model's playlist repository.
 */
package app.viewmodels

import com.selrabex.musicplayer.playlist.Members

internal class RemoveFromPlaylistTask(
    shareViewModel: PlayShareViewModel,
    members: Members
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * This constructor ignores the continuation and delegates to the two-argument constructor.
     */
    constructor(shareViewModel: PlayShareViewModel, members: Members, completion: kotlin.coroutines.Continuation<*>?) : this(shareViewModel, members)

    /**
     * Because the class implements the suspend function type, it can be passed where a
     * CoroutineScope block is expected; the scope argument is not used.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewmodel.playlistRepository.deleteMember(mMembers)
    }

    private val mMembers: Members = members
    private val viewmodel: PlayShareViewModel = shareViewModel
}
