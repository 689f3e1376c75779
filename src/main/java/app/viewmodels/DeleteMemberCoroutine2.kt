package app.viewmodels

import com.selrabex.musicplayer.playlist.Members

/**
 * Removes one playlist membership entry through the playlist repository.
 */
internal class DeleteMemberCoroutine2(
    shareViewModel: PlayShareViewModel,
    members: Members
) {
    suspend operator fun invoke() {
        viewmodel.playlistRepository.deleteMember(mMembers)
    }

    private val mMembers: Members = members
    private val viewmodel: PlayShareViewModel = shareViewModel
}
