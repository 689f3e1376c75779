/*
 * Runs performSongEdit on the shared view model with the given metadata and song, switching to the
 * IO dispatcher so the calling thread is not held during the edit.
 */
package app.viewmodels

import app.model.SongMetadata
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EditSongCoroutine(
    editData: SongMetadata,
    song: Song,
    shareViewModel: PlayShareViewModel
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        viewmodel.performSongEdit(
            edit,
            song
        )
    }

    private val edit: SongMetadata = editData
    private val song: Song = song
    private val viewmodel: PlayShareViewModel = shareViewModel
}
