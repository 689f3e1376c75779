/*
 * Forwards a playlist id, type and member list to the repository to add those members.
 */
package app.viewmodels

import com.selrabex.musicplayer.playlist.Members

suspend fun PlaylistSongViewModel.addMembers(
        playlistId: Int,
        playlistType: Int,
        memberList: List<Members>
    ) {
    playlistRepository.addMembersToPlaylist(
        playlistId, playlistType, memberList
    )
}
