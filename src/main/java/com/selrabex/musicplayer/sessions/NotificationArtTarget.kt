/*
 * Receives a loaded album-art bitmap and turns it into the foreground notification for the audio
 * service. If the media session already carries metadata, the notification is built from that
 * metadata; otherwise it is built from the given Song. Either path starts the service once, posts
 * notification id 1 and passes artwork to AudioService.updateArtwork.
 */
package com.selrabex.musicplayer.sessions

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.content.ContextCompat
import com.selrabex.musicplayer.customclass.Song

class NotificationArtTarget(
    private val service: AudioService,
    private val serviceManager: AudioService.ServiceManager,
    private val playbackState: PlaybackStateCompat,
    private val song: Song
) : ArtTarget<Bitmap>() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap) {
        // Throws if the service has no media session.
        val session = service.mediaSession!!
        val metadata = session.controller.metadata

        if (metadata != null) {
            val ownerService = serviceManager.audioService
            val notificationBuilder = ownerService.notificationHelper
            // Album art already embedded in the session metadata wins; the loaded bitmap is only
            // the fallback.
            val notification = notificationBuilder?.createMetadataNotification(
                metadata=metadata,
                state=playbackState,
                sessionToken=ownerService.sessionToken!!,
                albumArt=metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART) ?: resource
            )
            // isServiceStarted limits startForegroundService to the first call; later loads only
            // refresh the foreground notification.
            if (!ownerService.isServiceStarted) {
                ContextCompat.startForegroundService(ownerService, Intent(ownerService, AudioService::class.java))
                ownerService.isServiceStarted = true
            }
            // Id 1 is shared with NotificationUpdateTarget, so its notify calls replace this
            // notification.
            ownerService.startForeground(1, notification)

            AudioService.updateArtwork(
                ownerService,
                metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART),
                playbackState.state == PlaybackStateCompat.STATE_PLAYING
            )
        } else {
            // Immutable copy of the loaded bitmap; a null config falls back to RGB_565.
            val bitmap : Bitmap = resource.copy(resource.config ?: Bitmap.Config.RGB_565, false)
            val notificationBuilder = service.notificationHelper
            val notification = notificationBuilder?.createSongNotification(
                song=song,
                state=playbackState,
                sessionToken=service.sessionToken!!,
                albumArt=bitmap
            )
            if (!service.isServiceStarted) {
                ContextCompat.startForegroundService(service, Intent(service, AudioService::class.java))
                service.isServiceStarted = true
            }
            service.startForeground(1, notification)

            AudioService.updateArtwork(
                service,
                bitmap,
                playbackState.state == PlaybackStateCompat.STATE_PLAYING
            )
        }
    }
}
