/*
 * Copies every playlist the device repository reports into the app's playlist database, then
 * copies each playlist's members under its newly assigned id.
 */
package app.viewmodels

suspend fun loadDevicePlaylistCoroutine(viewModel: MainViewModel){
    val playlistFromDevice = viewModel.devicePlaylistRepository.getDevicePlaylists()
    playlistFromDevice.forEach {
        // The device id is kept before the reset because members are still looked up by it.
        val playlistId = it.id
        // Reset the id so the insert assigns a new one.
        it.id = 0
        val insertedPlaylistId = viewModel.playlistRepository.playlistDao.insertPlaylist(it)
        // -1 means no row was inserted, so that playlist's members are skipped.
        if (insertedPlaylistId != -1L) {
            // For example, device playlist 7 inserted as 12 fetches members with (12, 7).
            val memberToAdd = viewModel.devicePlaylistRepository.getPlaylistMembers(insertedPlaylistId.toInt(), playlistId.toLong())
            viewModel.playlistRepository.addMembersToPlaylist(insertedPlaylistId.toInt(), memberToAdd.size, memberToAdd)
        }
    }
}
