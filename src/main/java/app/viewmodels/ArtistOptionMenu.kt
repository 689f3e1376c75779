/*
 * Loads one artist's songs, then emits them on the option click flow.
 */
package app.viewmodels

suspend fun ArtistViewModel.artistOptionMenu(id: Long) {
    optionClicks.emit(getSongsFromArtist(getApplication(), id))
}
