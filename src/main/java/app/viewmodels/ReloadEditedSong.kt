/*
 * Re-reads the edited song by id after its media scan and publishes it through renamedSong.
 */
package app.viewmodels

import android.net.Uri
import android.util.Log

import com.selrabex.musicplayer.customclass.Song

internal suspend fun PlayShareViewModel.reloadEditedSong(song: Song, p: String, uri: Uri?) {
    renamedSong.value = mediaRepository.getSingleSongById(song.id)
    Log.d("Edit", "performSongEdit: $p $uri")
}
