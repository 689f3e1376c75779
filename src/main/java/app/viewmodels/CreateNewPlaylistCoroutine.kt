/*
 * Inserts the given playlist through the shared view model's playlist DAO and returns whatever
 * that insert returns.
 */
package app.viewmodels

import com.selrabex.musicplayer.playlist.Playlist

internal class CreateNewPlaylistCoroutine(
    shareViewModel: PlayShareViewModel,
    playlist: Playlist
) {
    suspend operator fun invoke() = viewmodel.playlistRepository.playlistDao
        .insertPlaylist(playlist)

    private val playlist: Playlist = playlist
    private val viewmodel: PlayShareViewModel = shareViewModel
}
