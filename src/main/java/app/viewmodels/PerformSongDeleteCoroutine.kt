package app.viewmodels

import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Deletes a song on the IO dispatcher through performSongDelete with the shared view model.
 */
internal class PerformSongDeleteCoroutine(
    song: Song,
    shareViewModel: PlayShareViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The delete runs on the IO dispatcher, off the caller's thread. invoke returns only after
     * performSongDelete finishes.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        performSongDelete(song, playShareViewModel)
    }

    private val song: Song = song
    private val playShareViewModel: PlayShareViewModel = shareViewModel
}
