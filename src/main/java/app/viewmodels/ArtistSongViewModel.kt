/*
 * Loads one artist's songs from the device media store and publishes them as observable lists for
 * the screen. A call to getSongsFromArtist(artistId) launches a coroutine in viewModelScope that
 * calls loadData. loadData runs the suspend query below on the IO dispatcher and then stores the
 * list in songsData, whose read-only view is songs. The album request uses the same launch pattern
 * through the top-level getAllAlbumsFromArtist, with albumsData and albums as its holders.
 */
package app.viewmodels

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.provider.MediaStore.Audio.Media
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrabex.musicplayer.customclass.Album
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArtistSongViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * loadData fills this writable holder, and observers read songs, which is the same object
     * typed as LiveData.
     */
    val songsData: MutableLiveData<ArrayList<Song>> = MutableLiveData()
     val songs: LiveData<ArrayList<Song>> = songsData

    val  albumsData: MutableLiveData<ArrayList<Album>> = MutableLiveData()
     val albums: LiveData<ArrayList<Album>> = albumsData

    /**
     * Returns the launched Job. The coroutine runs on the scope's main dispatcher, so loadData can
     * assign songsData.value directly once the IO query returns.
     */
    fun getSongsFromArtist(artistId: Long) =
        viewModelScope.launch { loadData(artistId, getApplication(), this@ArtistSongViewModel) }

    /**
     * The package-qualified name calls the top-level suspend function of the same name, not this
     * one-argument member.
     */
    fun getAllAlbumsFromArtist(artistId: Long) =
        viewModelScope.launch { app.viewmodels.getAllAlbumsFromArtist(artistId, getApplication(), this@ArtistSongViewModel) }

     /**
      * Returns an empty list when the cursor is null or has no rows. The context supplies the
      * content resolver.
      */
     suspend fun getSongsFromArtist(
        artistId: Long,
        context: Context,
        viewModel: ArtistSongViewModel
    ):ArrayList<Song>
    {
        val mContentResolver = context.contentResolver
        val songList= ArrayList<Song>()

        withContext(Dispatchers.IO) {

            // The selection keeps only music with a non-empty title by this artist, e.g. artistId
            // 42 gives "is_music=1 AND title != '' AND artist_id=42", ordered by TITLE_KEY. The
            // projection order fixes the column indexes read below, and _ID sits at both 0 and 6.
            val cursor: Cursor? = mContentResolver.query(
                Media.EXTERNAL_CONTENT_URI, arrayOf(
                    Media._ID,
                    Media.TITLE,
                    Media.ARTIST,
                    Media.ALBUM,
                    Media.DATA,
                    Media.ALBUM_ID,
                    Media._ID,
                    Media.DURATION,
                    Media.ARTIST_ID,
                    Media.DATE_MODIFIED,
                    Media.YEAR
                ),
                "is_music=1 AND title != '' AND " + Media.ARTIST_ID + "=" + artistId, null,
                MediaStore.Audio.Media.TITLE_KEY
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val title = cursor.getString(1)
                    val artistName = cursor.getString(2)
                    var albumName = cursor.getString(3)
                    // A missing album name becomes an empty string, so Song always gets a non-null
                    // album.
                    if (albumName == null) {
                        albumName = ""
                    }
                    val data = cursor.getString(4)
                    val albumId = cursor.getLong(5)
                    // Reads the second _ID column, so songId is the row's media id.
                    val songId = cursor.getLong(6)
                    val duration = cursor.getLong(7)
                    // Index 8 (ARTIST_ID) is skipped; index 9 holds DATE_MODIFIED.
                    val dateModified = cursor.getLong(9)
                    val year = cursor.getInt(10)
                    val track: Song = Song(
                        songId,
                        albumId,
                        title,
                        albumName,
                        artistName,
                        data,
                        duration,
                        dateModified,
                        year
                    )

                    songList.add(track)
                }

            }
            // The cursor is closed whether or not it had rows, and the safe call skips a null
            // cursor.
            cursor?.close()

        }
      return songList

    }


}
