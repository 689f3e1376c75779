/*
 * Deletes one song and reports the outcome through AlbumSongViewModel's LiveData. Before Android Q
 * it removes the file directly and then its MediaStore row. From Q on it deletes only the row.
 * There a RecoverableSecurityException becomes an IntentSender that the UI must launch so the user
 * can confirm.
 */
package app.viewmodels

import android.app.Application
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import com.selrabex.musicplayer.customclass.Song
import java.io.File

class DeleteSongTask(
    private val song: Song,
    private val viewModel: AlbumSongViewModel
) {
    suspend fun run(): Any {
        return try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                File(song.path).delete()
            }

            val result = viewModel.getApplication<Application>().contentResolver.delete(
                ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    song.id
                ),
                "${MediaStore.Audio.Media._ID} = ?",
                arrayOf(song.id.toString())
            )

            // The song counts as deleted only when exactly one row goes. Zero means no row matched
            // song.id, and observers of songLiveData hear only of successes.
            if (result == 1) {
                viewModel.songLiveData.postValue(song)
            }
            Log.d("AlbumActivity", "performSongDelete: result $result")
        } catch (securityException: SecurityException) {
            Log.d("AlbumActivity", "performSongDelete: ex")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The user has to confirm the deletion through the exception's intent
                val recoverableSecurityException =
                    securityException as? RecoverableSecurityException ?: throw securityException
                // Stored before the post so it is already set when an observer reacts to the
                // IntentSender.
                viewModel.pendingDeleteSong = song
                viewModel.intentSenderLiveData.postValue(
                    recoverableSecurityException.userAction.actionIntent.intentSender
                )
            } else {
                throw securityException
            }
        }
    }
}
