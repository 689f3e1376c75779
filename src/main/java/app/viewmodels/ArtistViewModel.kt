/*
 * Queries the device media store for artists on an IO coroutine when the view model is built, and
 * publishes the list through a read-only state flow. getSongsFromArtist runs a second media store
 * query for one artist's music tracks and returns them as Song objects. The option menu extension
 * emits that result on a shared flow, which observers collect through optionEvents. Until the
 * first query finishes, observers see an empty list.
 */
package app.viewmodels

import android.app.Application
import android.provider.MediaStore

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.selrabex.musicplayer.customclass.Artist

import com.selrabex.musicplayer.customclass.Song

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArtistViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts as an empty list and is replaced in one assignment when the query completes.
     */
    private val artists = MutableStateFlow(ArrayList<Artist>())
    val artistsFlow = artists.asStateFlow()

    /**
     * Public and mutable so the option menu extension can emit into it; with no replay buffer, a
     * value emitted while nothing collects optionEvents is lost.
     */
    val optionClicks: MutableSharedFlow<ArrayList<Song>> = MutableSharedFlow()
    val optionEvents = optionClicks.asSharedFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val artistsList = ArrayList<Artist>()
            // Keeps only rows with a non-null artist name, sorted by ARTIST_KEY.
            val cursor = application.contentResolver.query(
                MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Audio.Artists._ID,
                    MediaStore.Audio.Artists.ARTIST,
                    MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
                    MediaStore.Audio.Artists.NUMBER_OF_TRACKS,
                ),
                MediaStore.Audio.Artists.ARTIST + " IS NOT NULL",
                null,
                MediaStore.Audio.Artists.ARTIST_KEY
            )
            // A null cursor or zero rows leaves artistsList empty, and an empty list is still
            // published below.
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // Column indexes follow the projection order: id, name, album count, track
                    // count.
                    val id = cursor.getLong(0)
                    val name = cursor.getString(1)
                    val albums = cursor.getInt(2)
                    val tracks = cursor.getInt(3)
                    artistsList.add(Artist(tracks, albums, name, id))
                }
            }
            cursor?.close()
            // Setting the state flow value from the IO dispatcher is allowed; collectors get the
            // full list at once.
            artists.value = artistsList
        }
    }

    /**
     * Switches to the IO dispatcher for the query, so callers may suspend on any thread.
     */
    suspend fun getSongsFromArtist(application: Application, artistId: Long): ArrayList<Song> {
        return withContext(Dispatchers.IO) {
            val songList = ArrayList<Song>()
            // Selects music entries with a non-empty title whose artist id equals artistId, which
            // is concatenated straight into the selection, sorted by TITLE_KEY.
            val cursor = application.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.TITLE,
                    MediaStore.Audio.Media.ARTIST,
                    MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.ALBUM_ID,
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.Media.DURATION,
                    MediaStore.Audio.Media.ARTIST_ID,
                    MediaStore.Audio.Media.DATE_MODIFIED,
                    MediaStore.Audio.Media.YEAR
                ),
                MediaStore.Audio.Media.IS_MUSIC + "=1 AND " +
                        MediaStore.Audio.Media.TITLE + " != ''" +
                        " AND " + MediaStore.Audio.Media.ARTIST_ID + "=" + artistId,
                null,
                MediaStore.Audio.Media.TITLE_KEY
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val title = cursor.getString(1)
                    val artistName = cursor.getString(2)
                    // A null album name becomes "Unknown"; the other strings are passed on as
                    // read.
                    val album = cursor.getString(3) ?: "Unknown"
                    val path = cursor.getString(4)
                    val albumId = cursor.getLong(5)
                    // Index 6 is the second _ID column in the projection, so songId equals the row
                    // id at index 0.
                    val songId = cursor.getLong(6)
                    val duration = cursor.getLong(7)
                    // Index 8, the artist id, is not read, because every row already matches
                    // artistId.
                    val dateModified = cursor.getLong(9)
                    val year = cursor.getInt(10)
                    songList.add(Song(songId, albumId, title, album, artistName, path, duration, dateModified, year))
                }
            }
            cursor?.close()
            // Returns an empty list when the cursor is null or has no rows.
            songList
        }
    }
}
