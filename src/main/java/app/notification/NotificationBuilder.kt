/*
 * Builds media-playback notifications for an AudioService whose previous, play or pause, next and
 * close buttons send media button intents back to the service. The two public create methods
 * differ only in where the title and artist come from, a MediaMetadataCompat or a Song. Each
 * reduces the playback state to a playing flag and hands everything to buildNotification. That
 * method makes sure the channel exists on Android O and later, then configures a
 * NotificationCompat builder bound to the media session token.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver

import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.sessions.AudioService

import androidx.media.app.NotificationCompat.MediaStyle

class NotificationBuilder(val mService: AudioService){

    val notificationManager: NotificationManager =
        mService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // Runs at construction and removes every notification this app has already posted, so one
        // left over from earlier playback does not sit beside the new one.
        notificationManager.cancelAll()
    }

    private fun buildNotification(
        token: MediaSessionCompat.Token?,
        isPlaying: Boolean,
        title: String?,
        artist: String?,
        bm: Bitmap
    ): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The app cannot change a channel's settings once it exists, so the channel is created
            // only on the first call and later calls find it and go straight to the builder.
            if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
                val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "MediaSession",
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationChannel.apply {
                    description = "MediaSession and MediaPlayer"
                    enableLights(true)
                    lightColor = Color.RED
                    enableVibration(true)
                    vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                }
                notificationManager.createNotificationChannel(notificationChannel)
                Log.d("b", "createChannel: New channel created")
            } else {
                Log.d("b", "createChannel: Existing channel reused")
            }
        }

        val builder = 
            NotificationCompat.Builder(mService, NOTIFICATION_CHANNEL_ID).apply { 
                setSmallIcon(R.drawable.ic_play_circle_outline_white_48dp)
                setContentTitle(title)
                setContentText(artist)
                setLargeIcon(bm)
            setStyle(
                MediaStyle().run {
                    setMediaSession(token)
                    // The indices follow the order of the addAction calls below: 0 is previous, 1
                    // is play or pause and 2 is next. The close action at index 3 therefore shows
                    // only in the expanded view, and reordering the actions changes which buttons
                    // appear in the compact view.
                    setShowActionsInCompactView(0, 1, 2)
                }
             )
            addAction(
                NotificationCompat.Action(
                    R.drawable.ic_skip_previous_white_36dp, "Previous",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        mService, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    )
                )
            )
            // The icon and the media action both follow isPlaying: while playing, the button shows
            // pause and sends ACTION_PAUSE, otherwise it shows play and sends ACTION_PLAY, while
            // the label stays the same.
            addAction(
                NotificationCompat.Action(
                    if (isPlaying) R.drawable.ic_pause_white_36dp else R.drawable.ic_play_arrow_white_36dp,
                    "Play",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        mService,
                        if (isPlaying) PlaybackStateCompat.ACTION_PAUSE else PlaybackStateCompat.ACTION_PLAY
                    )
                )
            )
            addAction(
                NotificationCompat.Action(
                    R.drawable.ic_skip_next_white_36dp,
                    "Next",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        mService,
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    )
                )
            )
            addAction(
                NotificationCompat.Action(
                    R.drawable.ic_close,
                    "Close",
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        mService,
                        PlaybackStateCompat.ACTION_STOP
                    )
                )
            )
            val notificationIntent = Intent(mService, MainActivity::class.java)
            notificationIntent.apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
            }

            // Default behaviour on notification click go to application
            val intent = PendingIntent.getActivity(mService,
                0, notificationIntent, PendingIntent.FLAG_MUTABLE.takeIf {
                    // On Android S and later this passes FLAG_MUTABLE. Below S, takeIf yields null
                    // and the elvis falls back to FLAG_UPDATE_CURRENT, so on API 30 the intent is
                    // created with FLAG_UPDATE_CURRENT.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S 
                } ?: PendingIntent.FLAG_UPDATE_CURRENT
            )
            setContentIntent(intent)
        }
        return builder
    }

    fun createMetadataNotification(
        metadata: MediaMetadataCompat,
        state: PlaybackStateCompat,
        sessionToken: MediaSessionCompat.Token?,
        albumArt: Bitmap
    ): Notification {
        // isPlaying is true only for STATE_PLAYING, so STATE_BUFFERING or STATE_PAUSED both get
        // the play icon. A title or artist missing from the metadata arrives as null and leaves
        // that text unset. The also block then replaces the notification's flags with
        // FLAG_AUTO_CANCEL alone.
        return buildNotification(
            sessionToken,
            state.state == PlaybackStateCompat.STATE_PLAYING,
            metadata.getString(
                MediaMetadataCompat.METADATA_KEY_TITLE
            ),
            metadata.getString(
                MediaMetadataCompat.METADATA_KEY_ARTIST
            ),
            albumArt
        ).build().also { notification ->
            notification.flags = Notification.FLAG_AUTO_CANCEL
        }
    }

    fun createSongNotification(
        song: Song,
        state: PlaybackStateCompat,
        sessionToken: MediaSessionCompat.Token?,
        albumArt: Bitmap
    ): Notification {
        return buildNotification(
            sessionToken,
            state.state == PlaybackStateCompat.STATE_PLAYING,
            song.title,
            song.artistName,
            albumArt
        ).build().also { notification ->
            notification.flags = Notification.FLAG_AUTO_CANCEL
        }
    }

    companion object {
        /**
         * Used both to find or create the channel and to post into it; a different value makes
         * Android O and later create a separate channel.
         */
        const val NOTIFICATION_CHANNEL_ID = "com.selrabex.musicplayer.channel"
    }

}
