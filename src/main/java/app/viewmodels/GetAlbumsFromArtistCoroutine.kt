/*
 * Queries MediaStore for one artist's albums, builds an Album for each row with a modification
 * date looked up separately, and posts the list to the artist view model's albumsData. If the
 * first query throws IllegalArgumentException, a second query that uses the album id column takes
 * its place. There is no dispatcher switch, so the work runs on the caller's dispatcher.
 */
package app.viewmodels

import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AlbumColumns
import app.ui.SongActions
import com.selrabex.musicplayer.customclass.Album

internal class GetAlbumsFromArtistCoroutine(
    artistId: Long,
    context: Context,
    artistSongViewModel: ArtistSongViewModel
) {
    suspend operator fun invoke() {
        val contentResolver = context.contentResolver
        val albumList = ArrayList<Album>()
        var artistCursor: Cursor?
        try {
            artistCursor = contentResolver.query(
                MediaStore.Audio.Artists.Albums.getContentUri("external", artistId),
                arrayOf(
                    BaseColumns._ID,
                    AlbumColumns.ALBUM,
                    AlbumColumns.ARTIST,
                    AlbumColumns.NUMBER_OF_SONGS,
                    AlbumColumns.LAST_YEAR
                ), null, null,
                AlbumColumns.ALBUM_KEY
            )
        } catch (e: IllegalArgumentException) {
            // Some providers reject "_id" here; retry with the album id column
            artistCursor = contentResolver.query(
                MediaStore.Audio.Artists.Albums.getContentUri("external", artistId),
                arrayOf(
                    MediaStore.Audio.AudioColumns.ALBUM_ID,
                    AlbumColumns.ALBUM,
                    AlbumColumns.ARTIST,
                    AlbumColumns.NUMBER_OF_SONGS,
                    AlbumColumns.LAST_YEAR
                ),
                null, null, AlbumColumns.ALBUM_KEY
            )
        }
        // A null cursor or zero rows still leads to a post, of an empty list.
        if (artistCursor != null && artistCursor.count > 0) {
            while (artistCursor.moveToNext()) {
                // Columns are read by position in the projection order both queries share, so
                // column 0 is the album id whichever query succeeded.
                val albumId = artistCursor.getLong(0)
                // A null album name becomes "Unknown"; the artist name is passed on as returned.
                val albumName = artistCursor.getString(1) ?: "Unknown"
                val artistName = artistCursor.getString(2)
                val songCount = artistCursor.getInt(3)
                val albumYear = artistCursor.getInt(4)
                val albumModified = SongActions.getAlbumDateModified(context, albumId)
                albumList.add(
                    Album(
                        albumName,
                        artistName,
                        albumId,
                        songCount,
                        albumModified, albumYear
                    )
                )
            }
        }
        artistCursor?.close()
        // postValue allows posting from a background thread; if several posts arrive before the
        // main thread runs, only the latest is delivered.
        artistViewModel.albumsData.postValue(albumList)
    }

    private val context: Context = context
    private val artistId: Long = artistId
    private val artistViewModel: ArtistSongViewModel = artistSongViewModel
}
