package app.viewmodels

import android.media.MediaScannerConnection
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.launch

/**
 * Called when the media scanner has read one retagged song of an album again: the song is
 * reloaded and counted on the main thread, where addSong publishes the album's songs.
 */
class ScanCompletedListener(
    private val viewModel: AlbumEditViewModel,
    private val song: Song
) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        // The scanner calls back off the main thread. viewModelScope moves addSong to the main
        // dispatcher, and does nothing once the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.addSong(song) }
    }
}
