/*
 * Publishes the current song and its loaded album art as media session metadata, then makes sure
 * the session is active.
 */
package com.selrabex.musicplayer.sessions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.MediaMetadataCompat
import com.selrabex.musicplayer.customclass.Song

class SessionArtTarget(
    private val service: AudioService,
    private val callback: AudioService.MediaSessionCallback
) : ArtTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap) {
        // Immutable copy of the loaded art, with RGB_565 used when the bitmap reports no config.
        val bitmap : Bitmap = resource.copy(resource.config ?: Bitmap.Config.RGB_565, false)
        val session = service.mediaSession
        if (session != null) {
            // Throws if the callback holds no current song.
            val song: Song = callback.song!!

            // MEDIA_ID carries the album id, NUM_TRACKS the song id and AUTHOR lastModified as
            // text, so code reading this metadata back must use those same keys.
            val metadata: MediaMetadataCompat = MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.albumName)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.artistName)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.albumId.toString())
                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, song.id.toLong())
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.path)
                .putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, song.lastModified.toString())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.duration.toLong())
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                .build()
            // Replaces any earlier metadata, including the art that NotificationArtTarget prefers
            // over its own bitmap.
            session.setMetadata(metadata)
        }

        // Runs even when the metadata update was skipped; a null session is left alone.
        if (session != null && !session.isActive) {
            session.isActive = true
        }
    }
}
