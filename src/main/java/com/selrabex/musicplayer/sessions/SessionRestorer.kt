/*
 * Restores the last playback session from the default shared preferences, reading the keys that
 * SessionSaver writes. It first applies the saved repeat and shuffle modes, then parses the saved
 * queue with Gson. Under shuffle-all it also parses the shuffled queue. It hands both to the
 * service on the main thread. It is a suspend function, so it must run inside a coroutine.
 */
package com.selrabex.musicplayer.sessions

import android.support.v4.media.session.PlaybackStateCompat
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.selrabex.musicplayer.customclass.Song
import app.ui.SongRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SessionRestorer(private val service: AudioService) {
    suspend fun restore() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(
            service.applicationContext
        )
        val gson = Gson()
        // A missing key gives 0, which is the none mode for both shuffle and repeat in
        // PlaybackStateCompat.
        val shuffleId = preferences.getInt("SHUFFLE_ID", 0) //previous shuffle
        val repeatId = preferences.getInt("REPEAT_ID", 0) //previous repeat
        // set previous repeat & shuffle
        service.mediaSession?.setRepeatMode(repeatId)
        service.mediaSession?.setShuffleMode(shuffleId)
        // previous queue
        val queueJson = preferences.getString("player.last.queue", "")
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs
        // because of erasure.
        val type = object : TypeToken<ArrayList<Song>>() {}.type
        try {
            var queue = gson.fromJson<ArrayList<Song>>(queueJson, type)
            // Gson returns null for the empty-string default, so a session that was never saved
            // starts as an empty list here.
            if (queue == null) {
                queue = ArrayList()
            }
            // A saved queue whose first song has id 0 is treated as unusable, and the whole
            // library is loaded in its place.
            if (queue.isNotEmpty() && queue[0].id == 0L) {
                queue = SongRepository.loadSongs(
                    service.applicationContext
                )
            }
            var shuffleQueue: ArrayList<Song> = ArrayList()
            if (shuffleId == PlaybackStateCompat.SHUFFLE_MODE_ALL) {
                val shuffle =
                    preferences.getString("player.queue.shuffle", "")
                val listType = object : TypeToken<List<Song>>() {}.type
                // A missing shuffle entry parses to null and falls back to an empty list.
                shuffleQueue = gson.fromJson<ArrayList<Song>>(shuffle, listType) ?: ArrayList()
            }
            if (queue.isEmpty()) {
                queue = SongRepository.loadSongs(
                    service.applicationContext
                )
            }
            // Without a callback the method returns early; the modes stay applied, but no queue is
            // restored.
            val callback = service.callback ?: return
            val index = preferences.getInt("player.last.queue.index", 0)
            withContext(Dispatchers.Main) {
                callback.service.setLastData(
                    index,
                    callback,
                    shuffleQueue,
                    queue,
                    callback.service
                )
            }
        } catch (e: JsonSyntaxException) {
            // A malformed entry is only logged, so the session is left unrestored and no exception
            // is thrown.
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }
}
