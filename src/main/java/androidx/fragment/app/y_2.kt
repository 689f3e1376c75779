package androidx.fragment.app

import android.support.v4.media.session.PlaybackStateCompat

/**
 * Listener of the player's reports (the service's ServiceManager): C() when a track has played to
 * its end, D() with every state report and whether the notification must be rebuilt.
 */
abstract class y_2 {
    abstract fun C()

    abstract fun D(state: PlaybackStateCompat, forceNotify: Boolean)
}
