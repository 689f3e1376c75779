package app.viewmodels

import com.selrabex.musicplayer.playlist.Members

class AddToPlaylistTask(
    private val viewModel: PlayShareViewModel,
    private val members: Members
) {
    suspend fun run() {
        // A single member is added; the batch form with a position lives in
        // PlayShareViewModel.addAllToPlaylist.
        viewModel.playlistRepository.addMemberToPlaylist(members)
    }
}
