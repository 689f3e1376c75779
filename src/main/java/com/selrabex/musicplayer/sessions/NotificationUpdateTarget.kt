/*
 * Rebuilds the song notification when new album art arrives, without touching the service's
 * foreground state, and passes the art to updateArtwork.
 */
package com.selrabex.musicplayer.sessions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.session.PlaybackStateCompat
import com.selrabex.musicplayer.customclass.Song

class NotificationUpdateTarget(
    private val service: AudioService,
    private val song: Song,
    private val playbackState: PlaybackStateCompat
) : ArtTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap) {
        // Immutable copy; when the bitmap reports no config, RGB_565 is used.
        val bitmap : Bitmap = resource.copy(resource.config ?: Bitmap.Config.RGB_565, false)
        val notificationBuilder = service.notificationHelper
        val notification = notificationBuilder?.createSongNotification(
            song=song,
            state=playbackState,
            sessionToken=service.sessionToken!!,
            albumArt=bitmap
        )
        // Reposts under id 1, replacing the notification that NotificationArtTarget put in the
        // foreground; nothing is posted if the helper or its manager is null.
        service.notificationHelper?.notificationManager?.notify(1, notification)

        AudioService.updateArtwork(
            service,
            bitmap,
            playbackState.state == PlaybackStateCompat.STATE_PLAYING
        )
    }
}
