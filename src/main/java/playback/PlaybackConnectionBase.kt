package playback

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import com.selrabex.musicplayer.sessions.AudioService

/**
 * A screen's connection to AudioService through MediaBrowserCompat. connect() keeps controller
 * callbacks, start() connects and stop() disconnects. Once connected, the controller is set on the
 * activity (screens read it with MediaControllerCompat.getMediaController), the callbacks are
 * registered and given the current metadata and state, and onConnected is called.
 */
open class PlaybackConnectionBase(private val context: Context) {
    /**
     * Kept across connections, so each new controller gets them registered again after a
     * reconnect.
     */
    private val callbacks = ArrayList<MediaControllerCompat.Callback>()
    private var mediaBrowser: MediaBrowserCompat? = null
    private var mediaController: MediaControllerCompat? = null

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // Null if stop() ran before the connection finished.
            val browser = mediaBrowser ?: return
            val controller = MediaControllerCompat(context, browser.sessionToken)
            mediaController = controller
            // Only an Activity can hold the controller; other contexts get it through onConnected
            // alone.
            if (context is Activity) MediaControllerCompat.setMediaController(context, controller)
            for (cb in callbacks) {
                controller.registerCallback(cb)
                // Registering does not replay the current state, so each callback is handed what
                // is present now; null values are skipped.
                controller.metadata?.let { cb.onMetadataChanged(it) }
                controller.playbackState?.let { cb.onPlaybackStateChanged(it) }
            }
            onConnected(controller)
            browser.subscribe(browser.root, subscriptionCallback)
        }
    }

    private val subscriptionCallback = object : MediaBrowserCompat.SubscriptionCallback() {
        override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) {
            // Copied, so the subclass gets its own list, not the browser's.
            this@PlaybackConnectionBase.onChildrenLoaded(parentId, ArrayList(children))
        }
    }

    fun connect(callback: MediaControllerCompat.Callback) {
        callbacks.add(callback)
        // Before a connection this is null, and onConnected registers the callback later.
        mediaController?.registerCallback(callback)
    }

    /** Connects to the service, as start() does (the permission-return path calls it so). */
    fun connect() = start()

    fun start() {
        // A browser already exists, so a second start() never opens a second connection.
        if (mediaBrowser != null) return
        mediaBrowser = MediaBrowserCompat(
            context, ComponentName(context, AudioService::class.java), connectionCallback, null
        ).also { it.connect() }
    }

    fun stop() {
        // Unregistered but kept, so the next start() registers them again.
        mediaController?.let { controller -> callbacks.forEach { controller.unregisterCallback(it) } }
        mediaController = null
        mediaBrowser?.disconnect()
        // Cleared so start() can connect again.
        mediaBrowser = null
    }

    open fun onConnected(mediaController: MediaControllerCompat) {}

    open fun onChildrenLoaded(parentId: String, children: ArrayList<MediaBrowserCompat.MediaItem>) {}
}
