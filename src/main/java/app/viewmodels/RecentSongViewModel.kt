/*
 * Queries MediaStore once, when the view model is built, for recently added songs and publishes
 * them as a list. The query runs on Dispatchers.IO, and each cursor row becomes a Song. The
 * finished list is sent with postValue because the work runs off the main thread.
 */
package app.viewmodels

import android.app.Application
import android.provider.MediaStore
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

class RecentSongViewModel(application: Application) : AndroidViewModel(application) {
    val songsLiveData = MutableLiveData<List<Song>>()
    val songsView: LiveData<List<Song>> = songsLiveData

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val contentResolver = application.contentResolver
            val out = arrayListOf<Song>()
            // Songs longer than 30 seconds that were added during the last seven days
            val selection = "${MediaStore.Audio.Media.ALBUM} IS NOT NULL AND " +
                    "${MediaStore.Audio.Media.ARTIST} IS NOT NULL AND" +
                    " ${MediaStore.Audio.Media.DATA} IS NOT NULL AND " +
                    "${MediaStore.Audio.Media.DURATION} > ${30 * 1000} AND " +
                    "${MediaStore.Audio.Media.DATE_ADDED} > ${((System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS * 7) / 1000)}"
            // DURATION is compared in milliseconds and DATE_ADDED in seconds, hence the division
            // by 1000. For example, with currentTimeMillis at 1,000,000,000 the cutoff is
            // (1,000,000,000 − 604,800,000) / 1000 = 395,200. The null projection returns every
            // column, and rows come back sorted by TITLE_KEY.
            val cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                selection,
                null,
                "${MediaStore.Audio.Media.TITLE_KEY}"
            )
            // A null cursor or zero rows leaves out empty. That empty list is still posted below,
            // so observers get an empty list rather than nothing.
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val dateModified =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED))
                    val albumId =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                    val title =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    val artist =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                    val path =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val duration =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                    val id =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                    val album =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                    val year =
                        cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.YEAR));
                    // Arguments follow Song's constructor order: id, album id, title, album,
                    // artist, path, duration, modified date, year. The album name comes after the
                    // title, not next to albumId.
                    out.add(
                        Song(
                            id,
                            albumId,
                            title,
                            album,
                            artist,
                            path,
                            duration,
                            dateModified,
                            year
                        )
                    )
                }
            }
            // Closed after the loop and before the post; the ?. skips a null cursor.
            cursor?.close()
            songsLiveData.postValue(out)
        }
    }
}
