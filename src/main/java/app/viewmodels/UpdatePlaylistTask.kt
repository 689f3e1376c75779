package app.viewmodels

import com.selrabex.musicplayer.playlist.Playlist

class UpdatePlaylistTask(
    private val viewModel: PlaylistViewModel,
    private val playlist: Playlist
) {
    suspend fun run() {
        // Writes the given playlist object as it stands; no LiveData is posted here, so observers
        // see the change only through the DAO's own queries.
        viewModel.playlistRepository.playlistDao.updatePlaylist(playlist)
    }
}
