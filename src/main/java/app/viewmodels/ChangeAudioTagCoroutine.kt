/*
 * Rewrites one song file's album tag and artwork with jaudiotagger, then asks the media scanner to
 * rescan that file, with a ScanCompletedListener built from the view model and the song handling
 * completion. Each tag failure is caught and printed, so the scan request runs whether or not the
 * write succeeded.
 */
package app.viewmodels

import android.media.MediaScannerConnection
import com.selrabex.musicplayer.customclass.Song
import java.io.File
import java.io.IOException
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.exceptions.CannotReadException
import org.jaudiotagger.audio.exceptions.CannotWriteException
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.Tag
import org.jaudiotagger.tag.TagException
import org.jaudiotagger.tag.images.Artwork

fun changeAudioTag(
    song: Song,
    viewModel: AlbumEditViewModel,
    albumTitle: String,
    albumChanged: Boolean,
    artwork: Artwork?
) {
    try {
        val audioFile = AudioFileIO.read(File(song.path))
        // Creates a default tag when the file has none, so setField has something to write into.
        val tag: Tag = audioFile.tagOrCreateAndSetDefault

        if (albumChanged) {
            tag.setField(FieldKey.ALBUM, albumTitle)
        }
        if (artwork != null) {
            try {
                // The old artwork is removed first so the new image replaces it instead of being
                // added beside it.
                tag.deleteArtworkField()
                tag.setField(artwork)
            } catch (e: Exception) {
            }
        }
        // None of the field changes reach the file until commit.
        audioFile.commit()
    } catch (e: CannotReadException) {
        e.printStackTrace()
    } catch (e: CannotWriteException) {
        e.printStackTrace()
    } catch (e: InvalidAudioFrameException) {
        e.printStackTrace()
    } catch (e: ReadOnlyFileException) {
        e.printStackTrace()
    } catch (e: TagException) {
        e.printStackTrace()
    } catch (e: IOException) {
        e.printStackTrace()
    }

    MediaScannerConnection.scanFile(
        viewModel.getApplication(),
        arrayOf(song.path),
        null,
        app.viewmodels.ScanCompletedListener(viewModel, song)
    )
}
