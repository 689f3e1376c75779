package app.viewmodels

import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun deleteSongCoroutine(song: Song, viewModel: AlbumSongViewModel) {
    // Runs the task off the main thread on the IO dispatcher.
    withContext(Dispatchers.IO) {
        DeleteSongTask(song, viewModel).run()
    }
}
