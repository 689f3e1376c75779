/*
 * One track entry stored as a parcelable Room row. A null id on insert lets Room generate the key,
 * while playlistId and playOrder place the entry in a playlist.
 */
package com.selrabex.musicplayer.playlist

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class Members(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    var title: String,
    var artist: String,
    var album: String,
    val audioId: Int,
    val albumId: String,
    val data: String,
    val duration: Int,
    val artistId: Int,
    var dateModified: Int,
    var playlistId: Int,
    var playOrder: Int,
    val year: Int
): Parcelable
