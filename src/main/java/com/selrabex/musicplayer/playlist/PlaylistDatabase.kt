/*
 * Room database at schema version 1 over the Playlist and Members tables, giving access to its
 * DAO; instance is a volatile, shared holder.
 */
package com.selrabex.musicplayer.playlist

import androidx.room.Database
import androidx.room.RoomDatabase
import app.playlist.dao.PlaylistDao

@Database(
    version = 1,
    entities = [
        Playlist::class,
        Members::class
    ],
    exportSchema = false)

abstract class PlaylistDatabase: RoomDatabase() {

    abstract fun getPlaylistDao(): PlaylistDao

    companion object {

        @Volatile var instance : PlaylistDatabase? = null

    }

}
