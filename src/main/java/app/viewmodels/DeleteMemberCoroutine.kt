/*
 * Removes one member through the playlist repository.
 */
package app.viewmodels

import com.selrabex.musicplayer.playlist.Members

suspend fun deleteMemberCoroutine(viewModel: PlaylistViewModel, member : Members) {
    viewModel.playlistRepository.deleteMember(member)
}
