/*
 * Fills the given app playlist with the members of the device playlist named exactly "Favorites".
 * If no such device playlist exists, it returns without changes.
 */
package app.viewmodels

import com.selrabex.musicplayer.playlist.Playlist

suspend fun loadDevicePlaylistFavoriteCoroutine(viewModel: MainViewModel, playlist: Playlist){
    val playlists = viewModel.devicePlaylistRepository.getDevicePlaylists()
    val device = playlists.firstOrNull { it.name == "Favorites" } ?: return
    val favoriteId = playlist.id
    // Members are looked up by the device id but tagged with the app playlist's id.
    val memberToAdd = viewModel.devicePlaylistRepository.getPlaylistMembers(favoriteId, device.id.toLong())
    viewModel.playlistRepository.addMembersToPlaylist(favoriteId, memberToAdd.size, memberToAdd)
}
