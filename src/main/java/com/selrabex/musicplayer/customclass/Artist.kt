/*
 * @JvmField exposes each value to Java as a plain field, without getters.
 */
package com.selrabex.musicplayer.customclass

data class Artist(
    @JvmField val songCount: Int,
    @JvmField val albumCount: Int,
    @JvmField val name: String,
    @JvmField val id: Long
)
