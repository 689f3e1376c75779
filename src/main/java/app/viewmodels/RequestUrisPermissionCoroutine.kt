/*
 * Builds a content URI for each song of an album and publishes them to the album edit view model.
 */
package app.viewmodels

import android.content.ContentUris
import android.provider.MediaStore

suspend fun requestUrisPermissionCoroutine(viewModel: AlbumEditViewModel, albumId: Long) {
    val songs = viewModel.songRepository.getSongsFromAlbum(albumId)
    val uris = songs.map { song ->
        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id)
    }
    // Assigning value directly needs the main thread, which viewModelScope's default dispatcher
    // provides.
    viewModel.urisLiveData.value = ArrayList(uris)
}
