/*
 * Loads every song of one album from the media repository and posts the list to songsLiveData.
 */
package app.viewmodels

class LoadAlbumSongsTask(
    private val viewModel: AlbumSongViewModel,
    private val albumId: Long
) {
    suspend fun run() {
        viewModel.songsLiveData.postValue(viewModel.mediaRepository.getSongsFromAlbum(albumId))
    }
}
