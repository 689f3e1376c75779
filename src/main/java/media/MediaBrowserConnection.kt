/*
 * Exposes a PlaybackConnectionBase through open hooks, so subclasses override
 * onMediaControllerReady and onChildrenLoaded instead of subclassing the base. registerCallback,
 * connect and disconnect forward to the base's connect, start and stop.
 */
package media

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import playback.PlaybackConnectionBase

/** The equalizer screen's name for the same connection to AudioService (PlaybackConnectionBase). */
open class MediaBrowserConnection(context: Context) {
    /**
     * Each of the base's hooks is forwarded to this class's open methods.
     */
    private val connection = object : PlaybackConnectionBase(context) {
        override fun onConnected(mediaController: MediaControllerCompat) = onMediaControllerReady(mediaController)

        override fun onChildrenLoaded(parentId: String, children: ArrayList<MediaBrowserCompat.MediaItem>) =
            this@MediaBrowserConnection.onChildrenLoaded(parentId, children)
    }

    fun registerCallback(callback: MediaControllerCompat.Callback) = connection.connect(callback)

    fun connect() = connection.start()

    fun disconnect() = connection.stop()

    open fun onMediaControllerReady(mediaController: MediaControllerCompat) {}

    /**
     * Overrides receive the list typed as ArrayList<*>, without the MediaItem element type.
     */
    open fun onChildrenLoaded(parentId: String, children: ArrayList<*>) {}
}
