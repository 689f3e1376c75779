/*
 * Pairs seven category labels with seven count strings. loadCounts builds a blank array on the IO
 * dispatcher, hands it with this repository to fillCounts, and returns that same array once the
 * call finishes.
 */
package app.repository

import android.app.Application
import android.content.ContentResolver
import com.selrabex.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryRepository(application: Application) {

    private val contentResolver: ContentResolver = application.contentResolver
    val playlistRepository = PlaylistRepository(application)

    val labels: Array<String> = arrayOf(
        application.getString(R.string.songs_space),
        application.getString(R.string.albums_space),
        application.getString(R.string.artists_space),
        application.getString(R.string.songs_space),
        application.getString(R.string.playlist_space),
        "",
        application.getString(R.string.songs_space),
    )

    suspend fun loadCounts(): Array<String> = withContext(Dispatchers.IO) {
        // One slot per labels entry; any slot fillCounts leaves unset stays an empty string.
        val counts = arrayOf("", "", "", "", "", "", "")

        fillCounts(contentResolver, counts, this@CategoryRepository)

        return@withContext counts
    }
}
