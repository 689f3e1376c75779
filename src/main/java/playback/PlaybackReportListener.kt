package playback

import android.support.v4.media.session.PlaybackStateCompat

/**
 * Listener of the player's reports (the service's ServiceManager): onTrackCompleted() when a track has played to
 * its end, onStateReported() with every state report and whether the notification must be rebuilt.
 */
abstract class PlaybackReportListener {
    abstract fun onTrackCompleted()

    /**
     * Called for every report, not only for changes, so implementations must tolerate repeats.
     */
    abstract fun onStateReported(state: PlaybackStateCompat, forceNotify: Boolean)
}
