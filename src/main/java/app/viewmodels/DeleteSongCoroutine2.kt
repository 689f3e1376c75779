package app.viewmodels

import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes a song on the IO dispatcher through songDeleteContinuation with the shared view model.
 */
internal class DeleteSongCoroutine2(
    song: Song,
    shareViewModel: PlayShareViewModel
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        songDeleteContinuation(song, playShareViewModel)
    }

    private val song: Song = song
    private val playShareViewModel: PlayShareViewModel = shareViewModel
}
