/*
 * Builds Album objects from the MediaStore albums table and hands song lookups for one album to
 * MediaStoreSongRepository. getAllAlbums reads columns by projection index, so the order in the
 * arrayOf must match the indexes read in the loop.
 */
package app.repository

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentResolver
import android.provider.MediaStore
import app.ui.SongActions
import com.selrabex.musicplayer.customclass.Album
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads albums from MediaStore through the content resolver; queries run on the IO dispatcher.
 */
class AlbumRepository(private val application: Application) {
    private val contentResolver: ContentResolver = application.contentResolver
    /**
     * A single album's songs come from here instead of a second albums query.
     */
    private val songRepository = MediaStoreSongRepository(application)

    /**
     * Fetches all albums, sorted by [sort] (one of AllAlbumFragment.SORT_OPTIONS).
     */
    @SuppressLint("Range")
    suspend fun getAllAlbums(sort: String): ArrayList<Album> {
        // The cursor walk and the per-album date lookup both run on IO, off the caller's thread.
        return withContext(Dispatchers.IO) {
            val albumList = ArrayList<Album>()
            val cursor = contentResolver.query(
                MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Audio.Albums._ID,
                    MediaStore.Audio.Albums.ALBUM,
                    MediaStore.Audio.Albums.ARTIST,
                    MediaStore.Audio.Albums.NUMBER_OF_SONGS,
                    MediaStore.Audio.Albums.LAST_YEAR
                ),
                null,
                null,
                sort
            )
            // query may return null; then the result is an empty list.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Index 0 is _ID, 1 ALBUM, 2 ARTIST, 3 NUMBER_OF_SONGS and 4 LAST_YEAR. A null
                    // album name becomes "Unknown", but the artist is passed on as returned.
                    val albumId = cursor.getLong(0)
                    // getAlbumDateModified is called once per row, so 200 albums make 200 extra
                    // calls.
                    albumList.add(
                        Album(
                            cursor.getString(1) ?: "Unknown",
                            cursor.getString(2),
                            albumId,
                            cursor.getInt(3),
                            SongActions.getAlbumDateModified(application, albumId),
                            cursor.getInt(4)
                        )
                    )
                }
            }
            // Does nothing when the query returned null.
            cursor?.close()
            albumList
        }
    }

    /**
     * The songs of the album with [albumId], in track order.
     */
    suspend fun getAlbumById(albumId: Long): ArrayList<Song> = songRepository.getSongsFromAlbum(albumId)
}
