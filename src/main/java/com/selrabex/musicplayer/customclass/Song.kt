/*
 * The media-store fields of one song, parcelable so the song travels in bundles to the playback
 * service. The unprefixed properties return the m-prefixed fields unchanged, and time formats
 * mDuration on each read. Equality compares all nine fields.
 */
package com.selrabex.musicplayer.customclass

import android.os.Parcelable
import app.ui.SongActions
import kotlinx.parcelize.Parcelize

@Parcelize
data class Song(
    val id: Long,
    val mAlbumId: Long,
    val mTitle: String,
    val mAlbum: String,
    val mArtist: String,
    val mData: String,
    val mDuration: Long,
    val mDateModified: Long,
    val mYear: Int
) : Parcelable {
    val albumId: Long get() = mAlbumId
    val title: String get() = mTitle
    val albumName: String get() = mAlbum
    val artistName: String get() = mArtist
    val path: String get() = mData
    val duration: Long get() = mDuration
    val lastModified: Long get() = mDateModified
    val year: Int get() = mYear
    val time: String get() = SongActions.formatDuration(mDuration)
}
