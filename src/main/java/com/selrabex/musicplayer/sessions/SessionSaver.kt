/*
 * Writes the current queue, index, shuffle mode and repeat mode to the default shared preferences,
 * along with the shuffled queue under shuffle-all. apply() writes them in the background.
 */
package com.selrabex.musicplayer.sessions

import android.content.SharedPreferences
import android.support.v4.media.session.PlaybackStateCompat
import androidx.preference.PreferenceManager
import com.google.gson.Gson

internal class SessionSaver(private val service: AudioService) {
    fun save() {
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(service.applicationContext)
        val editor: SharedPreferences.Editor = prefs.edit()
        val gson = Gson()
        val callback = service.callback
        editor.putString("player.last.queue", gson.toJson(callback?.songs)) // current playing queue
        // The !! here and on the next two lines throws a NullPointerException when the callback,
        // media session or controller is missing.
        editor.putInt("player.last.queue.index", callback?.currentIndex!!) // recent playing list index
        editor.putInt("SHUFFLE_ID", service.mediaSession?.controller?.shuffleMode!!) // current shuffle values
        editor.putInt("REPEAT_ID", service.mediaSession?.controller?.repeatMode!!) // Current Repeat Values

        val isShuffle = service.mediaSession?.controller?.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL

        // When shuffle is off, an older shuffled queue stays stored, but the restorer only reads
        // it under shuffle-all.
        if (isShuffle) {
            editor.putString("player.queue.shuffle", gson.toJson(callback?.queue))
        }

        editor.apply()
    }
}
