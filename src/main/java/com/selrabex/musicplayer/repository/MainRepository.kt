/*
 * Builds the label strings for a seven-entry summary, each a count followed by the matching text
 * from descriptions. Counts come from MediaStore queries and from the playlist DAO reached through
 * playlistRepository, all on the IO dispatcher. descriptions must hold at least seven entries,
 * since indexes 0 to 6 of a same-sized array are written.
 */
package com.selrabex.musicplayer.repository

import android.content.ContentResolver
import android.provider.MediaStore
import app.repository.PlaylistRepository
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainRepository(
    private val contentResolver: ContentResolver,
    private val playlistRepository: PlaylistRepository,
    private val descriptions: Array<String>
) {
    private val playlistDao get() = playlistRepository.playlistDao

    suspend fun getMediaStoreSongInNumbers(): Array<String> {
        // Every slot starts empty, so a query that returns a null cursor leaves its label as an
        // empty string.
        val counts = Array(descriptions.size) { "" }
        withContext(Dispatchers.IO) {
            // Songs
            val songsUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            // Only songs with album, artist and path set and longer than 30 seconds (30000 ms) are
            // counted.
            val songsSelection = MediaStore.Audio.Media.ALBUM + " IS NOT NULL" +
                    " AND " + MediaStore.Audio.Media.ARTIST + " IS NOT NULL" +
                    " AND " + MediaStore.Audio.Media.DATA + " IS NOT NULL" +
                    " AND " + MediaStore.Audio.Media.DURATION + " > 30000"
            contentResolver.query(songsUri, null, songsSelection, null, MediaStore.Audio.Media.TITLE_KEY)?.let {
                counts[0] = "${it.count} ${descriptions[0]}"
                it.close()
            }

            // Albums
            contentResolver.query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Albums.ALBUM_KEY)?.let {
                counts[1] = "${it.count} ${descriptions[1]}"
                it.close()
            }

            // Artists
            contentResolver.query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST), null, null, MediaStore.Audio.Artists.ARTIST_KEY)?.let {
                counts[2] = "${it.count} ${descriptions[2]}"
                it.close()
            }

            // Favorites (playlist)
            var playlistDto = playlistDao.getFavoritesPlaylist()
            // The Favorites playlist is created on first use and then read back to get its id; the
            // !! below relies on that second read finding it.
            if (playlistDto == null) {
                playlistDao.insertPlaylist(Playlist("Favorites", 0))
                playlistDto = playlistDao.getFavoritesPlaylist()
            }
            val favoritesCount = playlistDao.getSongCountInPlaylist(playlistDto!!.id)
            counts[3] = "$favoritesCount ${descriptions[3]}"

            // Playlists
            val playlistCount = playlistDao.getPlaylistCount()
            counts[4] = "$playlistCount ${descriptions[4]}"

            // No count for this entry
            counts[5] = ""

            // Recently added
            val sevenDays = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000
            // Seven days is 604,800,000 ms, which fits in an Int before it is subtracted from the
            // Long time. DATE_ADDED is stored in seconds, hence the division by 1000. This count
            // applies none of the filters used for slot 0.
            val recentSelection = MediaStore.Audio.Media.DATE_ADDED + " > " + (sevenDays / 1000)
            contentResolver.query(songsUri, null, recentSelection, null, MediaStore.Audio.Media.TITLE_KEY)?.let {
                counts[6] = "${it.count} ${descriptions[6]}"
                it.close()
            }
        }
        return counts
    }
}
