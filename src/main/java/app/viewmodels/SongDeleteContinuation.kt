/*
 * Deletes one song and reports the outcome through the PlayShareViewModel's LiveData, with the
 * path chosen by Android version. Below Q it removes the file and then its media store row. On Q
 * it removes only the row. Above Q it asks the system for a delete request that the user must
 * confirm. A direct delete that succeeds posts the song to selectedSong and deletedSong. The
 * confirmation paths store the song in pendingSong and post an IntentSender for the UI to launch.
 */
package app.viewmodels

import android.app.Application
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.os.Build
import android.provider.MediaStore
import com.selrabex.musicplayer.customclass.Song
import java.io.File

suspend fun performSongDelete(song: Song, viewModel:PlayShareViewModel)
{
    try {

        // check SDK version of android
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
        {

            // Delete audio from storage
            val file = File(song.path)
            file.delete()

            // Delete audio from Media Database
            val mediaContentUri = ContentUris.withAppendedId(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                song.id
            )

                // Success means exactly one deleted row, and a result of zero rows posts nothing.
                if (viewModel.getApplication<Application>().contentResolver.delete(
                                mediaContentUri,
                                "${MediaStore.Audio.Media._ID} = ?",
                                arrayOf(song.id.toString())) == 1)
                        {

                            // postValue is used because this can run off the main thread.
                            viewModel.selectedSong.postValue(song)

                            viewModel.    deletedSong.postValue(      song)



                           }

        }

        else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q )
        {
            if (viewModel.getApplication<Application>().contentResolver.delete(
                    ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        song.id
                    ),
                    "${MediaStore.Audio.Media._ID} = ?",
                    arrayOf(song.id.toString())
                )
                == 1)
            {


               viewModel.   selectedSong.postValue(song)

                viewModel.    deletedSong.postValue(      song)



            }
        }
        else {
            // Newer versions need the user to confirm the deletion
            val uriList = listOf(
                ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    song.id
                )
            )

            // createDeleteRequest exists from Android R on, which this branch covers because Q and
            // lower are handled above.
            val pi = MediaStore.createDeleteRequest(
               viewModel.getApplication<Application>().contentResolver,
                uriList
            )
            // pendingSong is set before the IntentSender is posted, so it is already in place when
            // an observer reacts.
            viewModel.pendingSong = song

           viewModel.pendingIntent.postValue(pi.intentSender)




        }
    }
    catch (e:SecurityException)
      {
        // From Q on, a RecoverableSecurityException carries an IntentSender the user can act on.
        // Any other SecurityException posts null. Below Q the exception is caught and nothing is
        // posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {


            val recoverableSecurityException =
                e as? RecoverableSecurityException

            viewModel.pendingSong = song
            viewModel.pendingIntent
                .postValue(
                recoverableSecurityException
                    ?.userAction
                    ?.actionIntent
                    ?.intentSender
            )






        }
      }

}
