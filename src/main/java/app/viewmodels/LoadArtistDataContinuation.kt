/*
 * Runs the artist song query and stores its result in songsData.
 */
package app.viewmodels

import android.content.Context

suspend fun loadData(artistId: Long, context: Context, viewModel: ArtistSongViewModel) {
    viewModel.songsData.value = viewModel.getSongsFromArtist(artistId, context, viewModel)

}
