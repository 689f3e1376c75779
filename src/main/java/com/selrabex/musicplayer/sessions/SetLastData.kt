package com.selrabex.musicplayer.sessions

import android.support.v4.media.session.PlaybackStateCompat
import com.selrabex.musicplayer.customclass.Song
import app.ui.SongRepository

/**
 * Restores the queue and index, falling back to all loaded songs when the saved queue is empty.
 */
internal fun AudioService.setLastData(
    lastIndex: Int, callback: AudioService.MediaSessionCallback,
    lastQueue: ArrayList<Song>, queue: ArrayList<Song>, service: AudioService
) {
    callback.queue = lastQueue
    var index = -1
    if (queue.isEmpty()) {
        callback.songs = SongRepository.loadSongs(service.applicationContext)
        callback.queueItems = SongRepository.toQueueItems(callback.songs)
        // In shuffle-all mode, the restored shuffled queue is cleared and shuffle is turned off.
        if (service.mediaSession!!.controller.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL) {
            callback.queue.clear()
            service.mediaSession?.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE)
        }
        // Index 0 when any song loaded, otherwise -1 for nothing to play.
        index = if (callback.songs.isNotEmpty()) {
            0
        } else {
            -1
        }
    } else {
        callback.songs = queue
        callback.queueItems = SongRepository.toQueueItems(queue)
        // A saved index past the end of the queue, or -1, falls back to the first item
        var savedIndex = lastIndex
        if (savedIndex > (callback.queueItems.size - 1)) {
            savedIndex = 0
        }
        // Example: lastIndex 7 with 5 items becomes 0, and -1 also becomes 0.
        index = if (savedIndex != -1) savedIndex else 0
    }
    callback.queueKey = "scn.QUEUE_MIXED"
    callback.currentIndex = index
    service.mediaSession?.setQueue(callback.queueItems)
    callback.refreshSession()
    // The next state report rebuilds the notification, after the queue and session are refreshed.
    service.playbackHelper?.let {
        it.forceNotify = true
    }
}
