package com.selrabex.musicplayer.repository

import android.provider.MediaStore
import com.selrabex.musicplayer.playlist.Playlist

/**
 * Adds the media store's playlists to [playlists] as Playlist(name, 0, media store id); adds
 * nothing when the media store gives no cursor.
 */
internal fun loadPlaylists(repository: DevicePlaylistRepository, playlists: ArrayList<Playlist>) {
    val projection = arrayOf(MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME)
    repository.resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, projection, null, null, null)?.use {
        while (it.moveToNext()) {
            // Columns follow the projection: 0 is _ID and 1 is NAME. Every playlist gets 0 as its
            // middle value.
            playlists.add(Playlist(it.getString(1), 0, it.getInt(0)))
        }
    }
}
