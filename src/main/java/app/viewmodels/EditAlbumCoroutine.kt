/*
 * Applies a new album title and cover to each song of an album. It first sets pendingCount to the
 * number of songs, then retags the files one at a time on the IO dispatcher.
 */
package app.viewmodels

import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jaudiotagger.tag.images.ArtworkFactory

fun AlbumEditViewModel.editAlbum(
    albumId: Long,
    path: String,
    albumChanged: Boolean,
    albumTitle: String
) {
    viewModelScope.launch {

        val songs = songRepository.getSongsFromAlbum(albumId)
        pendingCount = songs.size
        // A cover that fails to load becomes null, so only the title is changed.
        val artwork = try {
            ArtworkFactory.createArtworkFromFile(File(path))
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        songs.forEach { song ->
            withContext(Dispatchers.IO) {
                changeAudioTag(song, this@editAlbum, albumTitle, albumChanged, artwork)
            }
        }

    }
}
