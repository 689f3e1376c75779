/*
 * A named playlist saved as a parcelable Room row; the default id 0 makes Room generate a key on
 * insert.
 */
package com.selrabex.musicplayer.playlist

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class Playlist(
    var name: String,
    var count: Int,
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
): Parcelable
