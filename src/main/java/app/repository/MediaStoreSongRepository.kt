/*
 * Reads audio rows from MediaStore's external audio table and turns each into a Song, on the IO
 * dispatcher. Each of the three suspend methods queries with a null projection so every column
 * comes back, reads nine columns by name, and closes the cursor before returning. getAllSongs
 * returns all qualifying tracks in the caller's sort order, getSingleSongById returns one track or
 * null, and getSongsFromAlbum returns an album's tracks in track order. No state is shared beyond
 * the ContentResolver taken from the Application.
 */
package app.repository

import android.annotation.SuppressLint
import android.app.Application
import android.content.ContentResolver
import android.provider.MediaStore
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaStoreSongRepository(application: Application) {
    private val contentResolver: ContentResolver = application.contentResolver

    /**
     * Fetches all songs from the device's media storage, sorted by [sort]*/

    @SuppressLint("Range")
    suspend fun getAllSongs(sort: String?): ArrayList<Song> {
        val songList = ArrayList<Song>()

        // songList is filled inside this block and returned only after it finishes, so the caller
        // gets the full list or, on early exit, an empty one.
        withContext(Dispatchers.IO) {
            val cursor = try {
                // Rows need a non-null album, artist and file path and a duration above 30000 ms;
                // a clip of exactly 30000 is left out while 30001 passes. sort is passed as the
                // sort order, and null leaves the provider's default.
                contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    MediaStore.Audio.Media.ALBUM + " IS NOT NULL AND " +
                            MediaStore.Audio.Media.ARTIST + " IS NOT NULL AND " +
                            MediaStore.Audio.Media.DATA + " IS NOT NULL AND " +
                            MediaStore.Audio.Media.DURATION + " > " + 30000,
                    null,
                    sort
                )
            } catch (e: SecurityException) {
                // A SecurityException from the query ends the block early; no cursor exists to
                // close, and the empty list is returned.
                return@withContext
            }

            // A null cursor or zero rows leaves songList empty.
            if (cursor != null) {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        // getColumnIndex returns -1 for a missing column, which the Range lint
                        // check flags; the annotation silences that, relying on the null
                        // projection to include every column.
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
                        val audioId =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                        val album =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))

                        val dateModified =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED))
                        val year = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.YEAR))
                        val song = Song(
                            audioId,
                            albumId,
                            title,
                            album,
                            artist,
                            path,
                            duration,
                            dateModified,
                            year
                        )
                        songList.add(song)
                    }
                }
            }
            // Closed on every path that produced a cursor, including the one with no rows.
            cursor?.close()
        }
        return songList
    }

    /**
     * Same lint suppression as getAllSongs; the column reads assume the full-column projection.
     */
    @SuppressLint("Range")
    suspend fun getSingleSongById(audioId: Long): Song? {
        //Cursor to retrieve the file from the media Storage
        var song: Song? = null
        withContext(Dispatchers.IO) {
            // Matches on _ID with audioId bound as a string argument; unlike getAllSongs, a
            // SecurityException here is not caught and reaches the caller, and no duration or null
            // filters apply.
            val cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Audio.Media._ID + "=?",
                arrayOf(audioId.toString()),
                null
            )

//Reading the first matching row
            if (cursor != null) {
                if (cursor.count > 0) {
                    // _ID is the table's primary key, so at most one row matches and only the
                    // first is read.
                    cursor.moveToFirst()

                    val title =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    val artist =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val duration =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                    val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))

                    val albumId =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                    val album =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))

                    val dateModified =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED))
                    val year = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.YEAR))
                    song = Song(id, albumId, title, album, artist, path, duration, dateModified, year)
                }
            }


            //closing the cursor
            cursor?.close()
        }
        // Null when the cursor is null or no row has that id.
        return song
    }


    @SuppressLint("Range")
    suspend fun getSongsFromAlbum(albumId: Long): ArrayList<Song> {
        return withContext(Dispatchers.IO) {
            val songList = ArrayList<Song>()
            // Selects the album's rows sorted by TRACK, so the list follows track numbers; there
            // is no duration filter, so short clips are included.
            val cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Audio.Media.ALBUM_ID + "=?",
                arrayOf(albumId.toString()),
                MediaStore.Audio.Media.TRACK
            )

//Fetching the files one by one and adding to the songList List
            if (cursor != null) {
                if (cursor.count > 0) {
                    while (cursor.moveToNext()) {
                        val title =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                        val artist =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                        val path =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                        val duration =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                        val audioId =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                        val album =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))

                        val dateModified =
                            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED))
                        val year = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.YEAR))

                        // Rows with a null path are skipped here, since this query's selection
                        // does not exclude them as getAllSongs does.
                        if (path != null) {
                            // albumId is the parameter, not read from the row; the ALBUM_ID=?
                            // selection makes them equal.
                            val song = Song(
                                audioId,
                                albumId,
                                title,
                                album,
                                artist,
                                path,
                                duration,
                                dateModified,
                                year
                            )

                            songList.add(song)
                        }
                    }
                }
            }
            //closing the cursor
            cursor?.close()
            // Last expression of the withContext block, so it becomes the method's return value.
            songList
        }
    }
}
