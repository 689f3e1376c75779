/*
 * As a data class, equality, hashing and copy use all six fields.
 */
package com.selrabex.musicplayer.customclass

data class Album(
    var name: String,
    val artist: String?,
    var id: Long,
    val numSongs: Int,
    var lastModified: Long,
    val year: Int
)
