/*
 * Reads device playlists and their tracks from MediaStore on the IO dispatcher and returns them as
 * plain ArrayLists. getDevicePlaylists has loadPlaylists fill its list in place.
 * getPlaylistMembers queries the members of one MediaStore playlist and maps each row to a Members
 * entry tagged with the app-side playlistId.
 */
package com.selrabex.musicplayer.repository

import android.app.Application
import android.content.ContentResolver
import android.provider.MediaStore
import com.selrabex.musicplayer.playlist.Members
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DevicePlaylistRepository(application: Application) {

    /**
     * Declared internal, so other code in the same module can query through it; loadPlaylists
     * receives the whole repository as its first argument.
     */
    internal val resolver: ContentResolver = application.contentResolver

    suspend fun getDevicePlaylists(): ArrayList<Playlist> {
        val playlists = ArrayList<Playlist>()

        withContext(Dispatchers.IO) {
            loadPlaylists(this@DevicePlaylistRepository,playlists)
        }
        return playlists
    }

    suspend fun getPlaylistMembers(playlistId: Int, mediaStorePlaylistId: Long): ArrayList<Members> {
        val songsList = ArrayList<Members>()
        withContext(Dispatchers.IO) {
            // Rows are read by index, so this order is binding: 0 ALBUM_ID, 1 TITLE, 2 ARTIST, 3
            // DATA, 4 DURATION, 6 AUDIO_ID, 7 ARTIST_ID, 8 ALBUM, 9 DATE_MODIFIED, 10 YEAR;
            // inserting or reordering a column shifts every getter below.
            val projection = arrayOf(
                MediaStore.Audio.Playlists.Members.ALBUM_ID,
                MediaStore.Audio.Playlists.Members.TITLE,
                MediaStore.Audio.Playlists.Members.ARTIST,
                MediaStore.Audio.Playlists.Members.DATA,
                MediaStore.Audio.Playlists.Members.DURATION,
                MediaStore.Audio.Playlists.Members._ID,
                MediaStore.Audio.Playlists.Members.AUDIO_ID,
                MediaStore.Audio.Playlists.Members.ARTIST_ID,
                MediaStore.Audio.Playlists.Members.ALBUM,
                MediaStore.Audio.Playlists.Members.DATE_MODIFIED,
                MediaStore.Audio.Playlists.Members.YEAR       // must include it in projection for year harvest
            )
            val uri =
                MediaStore.Audio.Playlists.Members.getContentUri("external", mediaStorePlaylistId)
            val cursor = resolver.query(
                uri, projection,
                " artist IS NOT NULL",
                null, MediaStore.Audio.Playlists.Members.PLAY_ORDER
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    // A null DATA reaches continue before add runs, so the row is skipped; because
                    // position is songsList.size, rows A, B (no path), C get positions 0 and 1
                    // with no gap.
                    songsList.add(
                        Members(
                            null,
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(8),
                            cursor.getInt(6),
                            cursor.getString(0),
                            cursor.getString(3) ?: continue,
                            cursor.getInt(4),
                            cursor.getInt(7),
                            cursor.getInt(9),
                            playlistId,
                            songsList.size,   // position in the list, in PLAY_ORDER
                            cursor.getInt(10)   // year
                        )
                    )
                }
            }
            cursor?.close()
        }
        return songsList
    }


}
