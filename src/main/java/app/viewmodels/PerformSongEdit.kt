/*
 * Applies an edited title, album and artist to a song in two places. It first updates the song's
 * MediaStore row through the content resolver, then writes the tags inside the audio file with
 * jaudiotagger. After the file is written, a media scan is requested, and its callback reloads the
 * song. If the MediaStore step throws SecurityException, the song and edit are kept on the view
 * model and the recovery intent sender is posted so the UI can ask the user for access.
 */
package app.viewmodels

import android.app.Application
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import android.util.Log

import androidx.lifecycle.viewModelScope

import app.model.SongMetadata

import com.selrabex.musicplayer.customclass.Song

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import kotlinx.coroutines.launch

import org.jaudiotagger.audio.AudioFile
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.audio.exceptions.CannotReadException
import org.jaudiotagger.audio.exceptions.CannotWriteException
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException
import org.jaudiotagger.tag.FieldKey
import org.jaudiotagger.tag.Tag
import org.jaudiotagger.tag.TagException

internal fun PlayShareViewModel.performSongEdit(edit: SongMetadata, song: Song) {
    try {
        val values = ContentValues().apply {
            put("title", edit.title)
            put("album", edit.album)
            put("artist", edit.artist)
        }
        // The row is addressed both by the id appended to the URI and by the _id selection
        // argument.
        val uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.id)
        val where = "_id =? "
        val selArgs = arrayOf(song.id.toString())
        try {
            // FileNotFoundException and IllegalStateException are ignored here, so the file write
            // still runs; a SecurityException escapes to the outer catch and skips the file write.
            getApplication<Application>().contentResolver.update(uri, values, where, selArgs)
        } catch (_: FileNotFoundException) {
        } catch (_: IllegalStateException) { }
        //Write data to actual file.
        try {
            val audioFile: AudioFile = AudioFileIO.read(File(song.path))
            var tag: Tag? = audioFile.tag
            // A file with no tag gets a default tag, so the setField calls below have a target.
            if (tag == null) {
                tag = audioFile.createDefaultTag()!!
            }
            tag.setField(FieldKey.TITLE, edit.title)
            tag.setField(FieldKey.ALBUM, edit.album)
            tag.setField(FieldKey.ARTIST, edit.artist)
            // Writes the tags to disk; any exception caught below ends this step silently before
            // the scan, so no reload follows.
            audioFile.commit()
            // Rescans the file so MediaStore picks up the new tags; reloadEditedSong runs once the scan has
            // finished.
            MediaScannerConnection.scanFile(
                getApplication<Application>(), arrayOf(song.path),
                null,
            ) { p, uri -> viewModelScope.launch { reloadEditedSong(song, p, uri) } }
        } catch (_: InvalidAudioFrameException) {
        } catch (_: CannotReadException) {
        } catch (_: TagException) {
        } catch (_: ReadOnlyFileException) {
        } catch (_: CannotWriteException) {
        } catch (_: IOException) {
        } catch (_: NullPointerException) { }
        // Reached whether or not either step succeeded.
        Log.d("Edit ", "performSongEdit: end " + song.id)
    } catch (e: SecurityException) {
        Log.d("Edit ", "performSongEdit: ex")
        // Below Android Q nothing is stored or posted, so the failed edit is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If the exception is not recoverable, the cast gives null and null is posted.
            val recoverable = e as? RecoverableSecurityException
            currentSong = song
            pendingEdit = edit
           intentRequest.postValue(recoverable?.userAction?.actionIntent?.intentSender)
        }
    }
}
