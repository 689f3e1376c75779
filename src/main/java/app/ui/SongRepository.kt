/*
 * Reads music from the device media store into Song objects and converts songs to media-session
 * queue items. loadSongs queries external audio for tracks that have an album, an artist and a
 * file path and last longer than 30 seconds, sorted by title. toQueueItems maps each song to a
 * description keyed by its id.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.provider.MediaStore.Audio.Media
import android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.selrabex.musicplayer.customclass.Song

@SuppressLint("Range")
object SongRepository {

    /**
     * Output order matches input order, and each queue item's id is the song id itself, so queue
     * ids are unique only if the song ids are.
     */
    fun toQueueItems(songs: ArrayList<Song>): ArrayList<MediaSessionCompat.QueueItem> {
        val queueItems = ArrayList<MediaSessionCompat.QueueItem>()
        val size = songs.size
        run {
            var index = 0
            while (index < size) {
                val currentSong = songs[index]
                val audioId = currentSong.id
                val artTitle = currentSong.title
                val artArtist = currentSong.artistName
                val queueMetaBuilder = MediaDescriptionCompat.Builder()
                    .setMediaId(audioId.toString())
                    .setTitle(artTitle)
                    .setSubtitle(artArtist)
                queueItems.add(
                    MediaSessionCompat.QueueItem(
                        queueMetaBuilder.build(), audioId
                    )
                )
                ++index
            }
        }
        return queueItems
    }

    @SuppressLint("Range")
    fun loadSongs(applicationContext: Context): ArrayList<Song> {
        val contentResolver = applicationContext.contentResolver
        val songs = ArrayList<Song>()
        // A missing permission or a rejected query yields an empty list rather than an exception.
        val cursor = try {
            contentResolver.query(
                EXTERNAL_CONTENT_URI,
                null,
                ("album IS NOT NULL" + " AND artist IS NOT NULL" + " AND _data IS NOT NULL" + " AND duration > 30000"),
                null,
                Media.TITLE + " ASC"
            )
        } catch (e: SecurityException) {
            return songs
        } catch (e: IllegalArgumentException) {
            return songs
        }
        // A null or empty cursor skips reading. getColumnIndex returns -1 for an absent column,
        // and the Range lint suppression on this method covers that case.
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                // Constructor arguments are positional: id, album id, title, album, artist, file
                // path, duration in milliseconds, modification time in seconds, and year.
                songs.add(
                    Song(
                        cursor.getLong(cursor.getColumnIndex(Media._ID)),
                        cursor.getLong(cursor.getColumnIndex(Media.ALBUM_ID)),
                        cursor.getString(cursor.getColumnIndex(Media.TITLE)),
                        cursor.getString(cursor.getColumnIndex(Media.ALBUM)),
                        cursor.getString(cursor.getColumnIndex(Media.ARTIST)),
                        cursor.getString(cursor.getColumnIndex(Media.DATA)),
                        cursor.getLong(cursor.getColumnIndex(Media.DURATION)),
                        cursor.getLong(cursor.getColumnIndex(Media.DATE_MODIFIED)),
                        cursor.getInt(cursor.getColumnIndex(Media.YEAR))
                    )
                )
            }

        }
        cursor?.close()
        return songs
    }
}
