package app.viewmodels

import com.selrabex.musicplayer.playlist.Members

/**
 * Passes all arguments through unchanged to the playlist repository.
 */
suspend fun addAllToPlaylistCoroutine(viewModel: AlbumSongViewModel, playlistId: Int, selectedCount: Int, memberToAdd: List<Members>){
   viewModel.playlistRepository.addMembersToPlaylist(playlistId = playlistId, selectedCount = selectedCount, memberToAdd = memberToAdd)
}
