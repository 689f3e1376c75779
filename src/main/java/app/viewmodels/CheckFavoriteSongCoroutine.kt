/*
 * Checks on the IO dispatcher whether the song id is in the favorite playlist and posts the answer
 * to isFavorite; if no favorite playlist is found, nothing is posted.
 */
package app.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class CheckFavoriteSongCoroutine(
    shareViewModel: PlayShareViewModel,
    songId: Int
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val playlist = runBlocking { favoritePlaylist(viewmodel) }
        if (playlist != null) {
            val isFav = runBlocking { memberOfFavorite(viewmodel, playlist.id, songid) }
            viewmodel.isFavorite.postValue(isFav)
        }
    }

    private val songid: Int = songId
    private val viewmodel: PlayShareViewModel = shareViewModel
}
