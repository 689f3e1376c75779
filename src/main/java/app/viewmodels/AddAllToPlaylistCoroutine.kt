/*
 * Adds a list of members to a playlist through the album view model's playlist repository. The add
 * is offered both as a plain suspend function and as a suspend lambda class that forwards to it.
 */
package app.viewmodels

import com.selrabex.musicplayer.playlist.Members

/**
 * The count is passed along separately from the list and is not derived from it here.
 */
suspend fun addAllToPlaylistCoroutine(viewModel: AlbumSongViewModel, playlistId: Int, selectedCount: Int, memberToAdd: List<Members>){
   viewModel.playlistRepository.addMembersToPlaylist(playlistId, selectedCount, memberToAdd)
}

/** The batch add as a suspend block, as the album screen's dialog launches it. */
class AddAllToPlaylistCoroutine(
    private val viewModel: AlbumSongViewModel,
    private val playlistId: Int,
    private val selectedCount: Int,
    private val memberToAdd: List<Members>,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Forwards the values captured at construction, so each invocation repeats the same add.
     */
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = addAllToPlaylistCoroutine(viewModel, playlistId, selectedCount, memberToAdd)
}
