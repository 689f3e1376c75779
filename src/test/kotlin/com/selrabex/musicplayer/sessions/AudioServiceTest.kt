/*
 * Tests AudioService under Robolectric by driving it through a real MediaControllerCompat, the way
 * a client app would. setUp writes three silent WAV files and registers them with AudioFileInfo.
 * It then starts the service through ServiceBinding, waits for the service's restore job to
 * finish, and waits for a controller to connect through PlaybackConnectionBase. Each test sends
 * transport controls, custom actions or session commands. It then waits with await on the
 * controller's playback state and title, and also reads the service's callback and playback helper
 * directly. Time-bound behaviour, such as a track ending or the sleep timer, is driven by idling
 * the main looper for a duration, and endTestWork runs after each test.
 */
package com.selrabex.musicplayer.sessions

import app.repository.await
import app.repository.endTestWork
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat.*
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.selrabex.musicplayer.activities.installLibrary
import com.selrabex.musicplayer.customclass.Song
import host.AudioFileInfo
import host.ServiceBinding
import host.TaggedAudio
import org.junit.Assert.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import playback.PlaybackConnectionBase
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioServiceTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var songs: ArrayList<Song>
    private lateinit var sc: ServiceController<AudioService>
    private lateinit var mc: MediaControllerCompat
    /**
     * These are getters, not stored values, so after start() replaces sc and mc they read the new
     * service and controller; cb fails at once if the service has no callback.
     */
    private val service get() = sc.get()
    private val cb get() = service.callback!!
    private val tc get() = mc.transportControls
    private val state get() = mc.playbackState?.state
    private val title get() = mc.metadata?.getString(METADATA_KEY_TITLE)

    @After
    fun tearDown() = endTestWork()

    @Before
    fun setUp() {
        // The songs last 2, 3 and 4 seconds and have ids 1 to 3, which the tests compare with
        // queue ids.
        songs = arrayListOf(wav(1, 2000), wav(2, 3000), wav(3, 4000))
        start()
    }

    /** A short silent WAV file and its Song, with the file's real duration registered for MediaPlayer. */
    private fun wav(n: Int, ms: Int): Song {
        val f = File(app.filesDir, "s$n.wav")
        // The header declares 8000 Hz, mono, 8-bit PCM, so each millisecond is 8 bytes; for
        // example, 2000 ms gives 16000 data bytes and a RIFF size of 16036.
        val data = ms * 8
        val h = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8)
            .put("data".toByteArray()).putInt(data)
        // In unsigned 8-bit PCM, 128 is the zero level, so every sample is silence.
        f.writeBytes(h.array() + ByteArray(data) { 128.toByte() })
        AudioFileInfo.register(f)
        return Song(n.toLong(), n.toLong(), "Song $n", "Album", "Artist", f.path, ms.toLong(), 0, 2020)
    }

    /**
     * Runs the tasks already due on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    private fun start() {
        sc = ServiceBinding.register(app, AudioService::class.java)
        // Waits until the service has finished restoring its saved session before any test touches
        // it.
        await { service.restoreJob!!.isCompleted }
        var connected: MediaControllerCompat? = null
        // This connection only records the controller it is handed; the test waits until that
        // happens.
        object : PlaybackConnectionBase(app) {
            override fun onConnected(mediaController: MediaControllerCompat) { connected = mediaController }
        }.start()
        await { connected != null }
        mc = connected!!
    }

    private fun action(name: String, vararg pairs: Pair<String, Any?>) {
        tc.sendCustomAction(name, bundle(*pairs))
        // Idling lets the service handle the action before the caller asserts.
        idle()
    }

    private fun bundle(vararg pairs: Pair<String, Any?>) = Bundle().apply {
        // A value of any other type, null included, matches no branch and is left out of the
        // bundle; Short is needed for the equalizer band.
        for ((k, v) in pairs) when (v) {
            is Int -> putInt(k, v); is String -> putString(k, v); is Short -> putShort(k, v)
            is Song -> putParcelable(k, v); is ArrayList<*> -> @Suppress("UNCHECKED_CAST") putParcelableArrayList(k, v as ArrayList<Song>)
        }
    }

    private fun playList(pos: Int = 0) {
        // Sends the whole list as the queue and starts at pos, then waits until that song is
        // really playing.
        action("action.all.songs", "selected.position" to pos, "current.queue.name" to "q", "song.queue.name" to songs)
        tc.play()
        await { state == STATE_PLAYING && title == songs[pos].title }
    }

    private fun timerRunning(): Boolean {
        var running: Boolean? = null
        // The receiver runs on the main looper, and only result code 33 sets running; any other
        // code leaves it null, so await keeps waiting.
        mc.sendCommand("command.get.timer", Bundle(), object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(code: Int, data: Bundle) { if (code == 33) running = data.getBoolean("is.timer.running") }
        })
        await { running != null }
        return running!!
    }

    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun playsAListFromASong() {
        playList(1)
        // Starting at position 1 still queues the whole list, in list order.
        assertEquals(songs.map { it.id }, mc.queue.map { it.queueId })
        assertTrue(service.playbackHelper!!.mediaPlayer.isPlaying)
    }

    @Test
    fun shufflesAll() {
        action("action.play.shuffle", "selected.position" to 0, "song.queue.name" to songs)
        // The callback's queue holds the shuffled order, and its first song is the one playing.
        await { state == STATE_PLAYING && title == cb.queue[0].title }
        assertEquals(SHUFFLE_MODE_ALL, mc.shuffleMode)
        assertEquals(songs.toSet(), cb.queue.toSet())
    }

    @Test
    fun transportControls() {
        playList()
        tc.pause(); await { state == STATE_PAUSED }
        tc.play(); await { state == STATE_PLAYING }
        tc.skipToNext(); await { title == "Song 2" && state == STATE_PLAYING }
        tc.skipToPrevious(); await { title == "Song 1" }
        // Going to the previous song from the first song wraps to the last one.
        tc.skipToPrevious(); await { title == "Song 3" }
        tc.seekTo(1500); idle()
        assertEquals(1500L, mc.playbackState.position)
        // The seek reaches both the session's reported position and the player itself.
        assertEquals(1500, service.playbackHelper!!.mediaPlayer.currentPosition)
    }

    @Test
    fun repeatAndShuffleOrder() {
        playList()
        tc.setRepeatMode(REPEAT_MODE_ONE); tc.setShuffleMode(SHUFFLE_MODE_ALL); idle()
        assertEquals(REPEAT_MODE_ONE, mc.repeatMode)
        assertEquals(SHUFFLE_MODE_ALL, mc.shuffleMode)
        // Turning shuffle on keeps the current song at the head of the shuffled queue.
        assertEquals(songs[0], cb.queue[0])
        // next follows the shuffled order and wraps at its end
        val order = cb.queue.map { it.title }
        // Steps 1 and 2 reach order[1] and order[2], and step 3 wraps to order[0]; an explicit
        // skip moves on even with REPEAT_MODE_ONE.
        for (i in 1..3) { tc.skipToNext(); await { title == order[i % 3] } }
        tc.setShuffleMode(SHUFFLE_MODE_NONE); idle()
        // Turning shuffle off empties the shuffled queue.
        assertTrue(cb.queue.isEmpty())
    }

    @Test
    fun advancesAtTheEndOfATrack() {
        playList()
        tc.setRepeatMode(REPEAT_MODE_ONE); idle()
        // 2100 ms is just past Song 1's 2000 ms, so under REPEAT_MODE_ONE the same song starts
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        await { state == STATE_PLAYING }
        assertEquals("Song 1", title)
        tc.setRepeatMode(REPEAT_MODE_NONE); idle()
        // The restarted Song 1 ends again, and with repeat off the player moves on to Song 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        await { title == "Song 2" && state == STATE_PLAYING }
        tc.skipToNext(); await { title == "Song 3" }
        // 4100 ms is past the end of Song 3, the last song, so with repeat off playback pauses and
        // the index stays on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100)); idle()
        assertEquals(STATE_PAUSED, state)
        assertEquals(2, cb.currentIndex)
        tc.setRepeatMode(REPEAT_MODE_ALL); tc.play(); await { state == STATE_PLAYING }
        // With REPEAT_MODE_ALL, the end of the last song wraps to Song 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100))
        await { title == "Song 1" && state == STATE_PLAYING }
    }

    @Test
    fun focusLossAndNoisyPause() {
        playList()
        val am = shadowOf(app.getSystemService(AudioManager::class.java))
        // Calls the listener of the last focus request directly, as the system would on a
        // permanent loss.
        am.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        await { state == STATE_PAUSED }
        tc.play(); await { state == STATE_PLAYING }
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        await { state == STATE_PAUSED }
    }

    @Test
    fun notificationFollowsTheState() {
        playList()
        await { shadowOf(service).lastForegroundNotification != null }
        val playing = shadowOf(service).lastForegroundNotification
        assertEquals("Song 1", playing.extras.getString("android.title"))
        // actions[1] is play/pause and shows the pause icon while playing; actions[2] is Next.
        assertEquals(com.selrabex.musicplayer.R.drawable.ic_pause_white_36dp, playing.actions[1].icon)
        // the Next action's media button reaches the session through the service's start command
        sc.withIntent(shadowOf(playing.actions[2].actionIntent).savedIntent).startCommand(0, 1)
        await { title == "Song 2" && state == STATE_PLAYING }
        tc.pause()
        // Once paused, a single notification remains and shows the play icon, but the service has
        // left the foreground.
        await { notifications.singleOrNull()?.actions?.get(1)?.icon == com.selrabex.musicplayer.R.drawable.ic_play_arrow_white_36dp }
        assertTrue(shadowOf(service).isForegroundStopped)
        tc.stop()
        // Stopping removes the notification and the service stops itself.
        await { notifications.isEmpty() && state == STATE_STOPPED }
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun sleepTimer() {
        playList()
        assertFalse(timerRunning())
        // After 2 s the timer set with 1 is still running, and after 61 s it has run out, paused
        // playback and reports off.
        mc.sendCommand("command.timer.on", bundle("parameter.time" to 1), null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(timerRunning())
        // A null bundle is accepted for the off command.
        mc.sendCommand("command.timer.off", null, null); idle()
        assertFalse(timerRunning())
        mc.sendCommand("command.timer.on", bundle("parameter.time" to 1), null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(STATE_PAUSED, state)
        assertFalse(timerRunning())
    }

    @Test
    fun effects() {
        playList()
        val ph = service.playbackHelper!!
        mc.sendCommand("command.equalizer.on", null, null); idle()
        val eq = ph.equalizer!!
        assertTrue(eq.enabled)
        mc.sendCommand("command.equalizer.set.band", bundle("command.process" to 20, "command.band" to 0.toShort()), null); idle()
        // getBand takes milliHertz, so 60000 is the band holding 60 Hz, and levels are in
        // millibels.
        assertEquals(400.toShort(), eq.getBandLevel(eq.getBand(60000)))
        mc.sendCommand("command.equalizer.preset", bundle("equalizer.preset.position" to 1), null); idle()
        // Preset 1 sets these levels at 60 Hz, 230 Hz, 910 Hz, 3.6 kHz and 14 kHz.
        assertEquals(listOf<Short>(500, 300, -200, 400, 400),
            intArrayOf(60000, 230000, 910000, 3600000, 14000000).map { eq.getBandLevel(eq.getBand(it)) })
        mc.sendCommand("command.equalizer.off", null, null); idle()
        // Turning the equalizer off drops the helper's equalizer instead of only disabling it.
        assertNull(ph.equalizer)
        mc.sendCommand("command.bass.boost.on", null, null)
        mc.sendCommand("command.bass.boost.strength", bundle("command.bass.boost.strength" to 600), null)
        mc.sendCommand("command.virtualizer.on", null, null)
        mc.sendCommand("command.virtualizer.strength", bundle("command.virtualizer.strength" to 300), null); idle()
        assertEquals(600.toShort(), ph.bassBoost!!.roundedStrength)
        assertEquals(300.toShort(), ph.virtualizer!!.roundedStrength)
        mc.sendCommand("command.bass.boost.off", null, null); idle()
        assertNull(ph.bassBoost)
    }

    @Test
    fun playNextAndAddToQueue() {
        // Song 4 exists as a file but is not part of the played list.
        val extra = wav(4, 2000)
        playList()
        action("action.add.queue", "song.queue.name" to arrayListOf(extra))
        action("action.play.next", "song.queue.name" to arrayListOf(songs[2]))
        await { mc.queue.size == 5 }
        // Adding appends 4 at the end, while play-next inserts a second copy of 3 right after the
        // current Song 1, so duplicates are kept.
        assertEquals(listOf(1L, 3, 2, 3, 4), mc.queue.map { it.queueId })
        tc.skipToNext(); await { title == "Song 3" }
    }

    @Test
    fun removedAndReplacedSongs() {
        playList(1)
        action("action.item.removed.queue", "selected.position.removed" to 0)
        // Removing Song 1 ahead of the playing Song 2 shifts the current index from 1 to 0.
        assertEquals(listOf(2L, 3), mc.queue.map { it.queueId })
        assertEquals(0, cb.currentIndex)
        // MainActivity's delete sends a command with the song; the current song goes, the next plays
        mc.sendCommand("action.item.removed.queue", bundle("selected.position.removed" to 0,
            "com.selrabex.musicplayer.REMOVED_SONG" to songs[1]), null)
        // When the removed song is the current one, the next song in the queue plays.
        await { title == "Song 3" && state == STATE_PLAYING }
        action("action.item.replaced.queue.by.id", "player.song.metadata.item.replaced" to songs[2].copy(mTitle = "New"))
        await { title == "New" }
        // Replacing by id updates both the playing metadata and the queue entry.
        assertEquals("New", mc.queue.single().description.title)
        action("action.item.removed.queue", "selected.position.removed" to 0)
        // Removing the last remaining song stops playback.
        await { state == STATE_STOPPED }
    }

    @Test
    fun playsAFileFromAnotherApp() {
        action("action.play.from.file", "player.song.metadata.from.file" to songs[2])
        await { state == STATE_PLAYING && title == "Song 3" }
        // Playing a single file replaces the queue with just that song.
        assertEquals(1, mc.queue.size)
    }

    @Test
    fun sessionIsSavedAndRestored() {
        playList()
        tc.setShuffleMode(SHUFFLE_MODE_ALL); tc.setRepeatMode(REPEAT_MODE_ALL)
        action("action.item.play.queue", "selected.position" to 2)
        await { title == "Song 3" }
        val order = ArrayList(cb.queue)
        // Destroying the service and starting a new one checks that the song list, the shuffled
        // order, the index and the modes survive the restart, while playback waits for play.
        sc.destroy()
        start()
        assertEquals(songs, cb.songs)
        assertEquals(order, cb.queue)
        assertEquals(2, cb.currentIndex)
        await { title == "Song 3" }
        assertEquals(SHUFFLE_MODE_ALL, mc.shuffleMode)
        assertEquals(REPEAT_MODE_ALL, mc.repeatMode)
        assertEquals(3, mc.queue.size)
        tc.play(); await { state == STATE_PLAYING }
    }

    @Test
    fun withNothingSavedAllSongsOfTheMediaStoreAreQueued() {
        sc.destroy()
        val dir = TaggedAudio.sampleFolder(File(app.filesDir, "music"))
        installLibrary(dir)
        // Shuffle-all was saved, but no shuffled queue
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("SHUFFLE_ID", SHUFFLE_MODE_ALL).commit()
        start()
        // With no saved list, the songs of the installed library are queued.
        assertEquals(listOf("Blue Road", "Cold Night", "Dawn", "Echoes"), cb.songs.map { it.title })
        await { title == "Blue Road" }
        tc.play(); await { state == STATE_PLAYING }
    }
}
