/*
 * Runs the album lookup built by GetAlbumsFromArtistCoroutine on the IO dispatcher, and suspends
 * the caller until it finishes.
 */
package app.viewmodels

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getAllAlbumsFromArtist(artistId: Long, application: Application, viewModel: ArtistSongViewModel)
{

    withContext(Dispatchers.IO) {
        GetAlbumsFromArtistCoroutine(artistId,application,viewModel)() }
}
