package app.repository

import android.content.ContentResolver
import com.selrabex.musicplayer.repository.MainRepository

/**
 * Fills the seven home-grid slots with "<count> <label>" from the media store and the playlist
 * database.
 */
suspend fun fillCounts(contentResolver: ContentResolver, counts: Array<String>, repository: CategoryRepository) {
    // copyInto writes from index 0 and throws if counts is shorter than the returned array.
    MainRepository(contentResolver, repository.playlistRepository, repository.labels)
        .getMediaStoreSongInNumbers().copyInto(counts)
}
