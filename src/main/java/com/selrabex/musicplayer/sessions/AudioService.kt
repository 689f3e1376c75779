/*
 * Runs playback as a media browser service. onCreate builds the session with MediaSessionCallback,
 * the notification builder, and a PlaybackController that reports back through ServiceManager,
 * then restores the saved session on an IO coroutine. Clients send transport controls, custom
 * actions and commands to MediaSessionCallback. It keeps the queue (songs, the shuffled queue,
 * currentIndex) and prepares each song in the controller's MediaPlayer. ServiceManager passes each
 * reported state to the session and, when the state changes, loads album art with Glide into a
 * notification target. A completed track advances by the repeat mode. onDestroy saves the session
 * before releasing the player, the art request and the session.
 */
package com.selrabex.musicplayer.sessions

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.ServiceCompat
import playback.PlaybackReportListener
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import app.notification.NotificationBuilder
import app.notification.PlaybackController
import app.notification.SleepTimer
import app.ui.SongRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.selrabex.musicplayer.customclass.Song
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * The playback service: owns the media session, the player (PlaybackController), the media
 * notification and the saved session. Clients reach it through MediaBrowserCompat and drive it with
 * transport controls, custom actions and commands.
 */
class AudioService : MediaBrowserServiceCompat() {
    /**
     * Created in onCreate and released in onDestroy; callers reach it with ?. throughout.
     */
    var mediaSession: MediaSessionCompat? = null
    var callback: MediaSessionCallback? = null
    var playbackHelper: PlaybackController? = null
    var notificationHelper: NotificationBuilder? = null
    var isServiceStarted = false
    /**
     * onCustomAction checks whether this job is still active and, if so, defers the action until
     * the job ends.
     */
    internal var restoreJob: Job? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main is the default
     * dispatcher, so launched blocks run on the main thread unless they name another dispatcher,
     * as the restore does. The scope is cancelled in onDestroy.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Used by onTrackCompleted to post the advance to the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The one live Glide request for notification art. It is cleared before each new request and
     * in onDestroy, so a bitmap for an older state is not delivered.
     */
    private var notificationTarget: CustomTarget<Bitmap>? = null

    override fun onCreate() {
        super.onCreate()
        val cb = MediaSessionCallback()
        callback = cb
        mediaSession = MediaSessionCompat(this, "AudioService").apply {
            setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or
                    MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS or
                    MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
            )
            setCallback(cb)
        }
        // Browser clients build their controllers from this token; !! holds because mediaSession
        // was assigned just above.
        sessionToken = mediaSession!!.sessionToken
        notificationHelper = NotificationBuilder(this)
        // The callback and session already exist here, because the reports that ServiceManager
        // receives read both.
        playbackHelper = PlaybackController(this, ServiceManager())
        // The restore runs on an IO thread; the job is kept so that early custom actions wait for
        // it.
        restoreJob = serviceScope.launch(Dispatchers.IO) {
            SessionRestorer(this@AudioService).restore()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Hands media button intents to the session, which turns them into calls on
        // MediaSessionCallback. START_NOT_STICKY means the system does not recreate the service
        // after killing it.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return START_NOT_STICKY
    }

    /**
     * Accepts every client with the same root id and no extras.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot("root", null)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        // Answers every parent with an empty list, so browsing shows no items.
        result.sendResult(mutableListOf())
    }

    override fun onDestroy() {
        // The session is saved before the player, the art request and the session are released.
        SessionSaver(this).save()
        playbackHelper?.let {
            it.sleepTimer?.cancel()
            it.stop()
            it.release()
        }
        notificationTarget?.let { Glide.with(this).clear(it) }
        mediaSession?.release()
        // Cancelling the scope also ends the restore and any deferred custom actions still waiting
        // on it.
        serviceScope.cancel()
        super.onDestroy()
    }

    /**
     * The media store's albumart path with the album id appended: album 42 gives .../albumart/42.
     */
    private fun artUri(song: Song): Uri =
        ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), song.albumId)

    /** Reports from PlaybackController: every state change, and the end of a track. */
    inner class ServiceManager : PlaybackReportListener() {
        // Gives the controller side access to the outer service.
        val audioService: AudioService get() = this@AudioService
        // -1 matches no PlaybackStateCompat state, so the first report always refreshes the
        // notification.
        private var lastState = -1

        override fun onTrackCompleted() {
            // Completion is reported as paused right after this returns, so the advance is posted.
            handler.post {
                val cb = callback ?: return@post
                // REPEAT_MODE_ONE replays the current index, and ALL wraps from the last song to
                // the first. Any other mode stops after the last song, because step returns -1 and
                // playIndex ignores it.
                when (mediaSession?.controller?.repeatMode) {
                    PlaybackStateCompat.REPEAT_MODE_ONE -> cb.playIndex(cb.currentIndex)
                    PlaybackStateCompat.REPEAT_MODE_ALL -> cb.playIndex(cb.step(1, true))
                    else -> cb.playIndex(cb.step(1, false))
                }
            }
        }

        override fun onStateReported(state: PlaybackStateCompat, forceNotify: Boolean) {
            val session = mediaSession ?: return
            // Every report reaches the session, even when the state number is unchanged; only the
            // notification work below can be skipped.
            session.setPlaybackState(state)
            // A repeated state number is skipped unless forceNotify asks otherwise, for example
            // PLAYING reported again after a new track is prepared.
            if (state.state == lastState && !forceNotify) return
            lastState = state.state
            // With no current song nothing is drawn, but lastState has already been updated.
            val song = callback?.song ?: return
            // The previous art request is cleared first, so only the latest state's target can
            // deliver.
            notificationTarget?.let { Glide.with(this@AudioService).clear(it) }
            notificationTarget = null
            when (state.state) {
                PlaybackStateCompat.STATE_PLAYING -> notificationTarget =
                    Glide.with(this@AudioService).asBitmap().load(artUri(song))
                        .into(NotificationArtTarget(this@AudioService, this, state, song))
                PlaybackStateCompat.STATE_PAUSED -> notificationTarget =
                    Glide.with(this@AudioService).asBitmap().load(artUri(song))
                        .into(NotificationUpdateTarget(this@AudioService, song, state))
                // STOPPED leaves the started state on the main scope. Other states, such as
                // buffering, leave the notification as it is.
                PlaybackStateCompat.STATE_STOPPED -> serviceScope.launch { moveServiceOutOfStartedState() }
            }
        }
    }

    /**
     * Holds the queue the session shows: songs in play order, queue as the shuffled order, and
     * currentIndex pointing into songs, never into queue.
     */
    inner class MediaSessionCallback : MediaSessionCompat.Callback() {
        val service: AudioService get() = this@AudioService
        /** The queue in play order; queueItems mirror it in the session. */
        var songs = ArrayList<Song>()
        /** The shuffled order, used while shuffle mode is ALL. */
        var queue = ArrayList<Song>()
        /**
         * Rebuilt from songs by updateQueue and set on the session.
         */
        var queueItems = ArrayList<MediaSessionCompat.QueueItem>()
        /**
         * The list name the client sent. action.reset.ids clears it, and lists of a single song
         * get an empty one.
         */
        var queueKey = ""
        /**
         * -1 when nothing is loaded; playIndex and refreshSession ignore any index outside songs.
         */
        var currentIndex = -1
        /**
         * The song last handed to prepare, set even when preparing it fails; ServiceManager reads
         * it to draw the notification.
         */
        var song: Song? = null

        /**
         * Read from the session on each use, so a mode change must reach the session before
         * anything reshuffles.
         */
        private val shuffling get() = mediaSession?.controller?.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL

        /** Loads the current song into the player without starting it; the art sets the metadata. */
        fun refreshSession() {
            if (currentIndex !in songs.indices) return
            prepare(songs[currentIndex])
        }

        /**
         * Resets the player and prepares it synchronously with the song's path. Any of the four
         * caught exceptions returns false before the controller's currentSong changes, so a later
         * onPlay tries again.
         */
        private fun prepare(next: Song): Boolean {
            val ph = playbackHelper ?: return false
            ph.initPlayer()
            song = next
            try {
                ph.mediaPlayer.reset()
                ph.mediaPlayer.setDataSource(next.path)
                ph.mediaPlayer.prepare()
            } catch (e: IOException) {
                return false
            } catch (e: IllegalArgumentException) {
                return false
            } catch (e: IllegalStateException) {
                return false
            } catch (e: SecurityException) {
                return false
            }
            // Set only after a successful prepare. forceNotify makes the next state report redraw
            // the notification even if the state number repeats.
            ph.currentSong = next
            ph.sourcePath = next.path
            ph.stopRequested = false
            ph.forceNotify = true
            Glide.with(this@AudioService).asBitmap().load(artUri(next))
                .into(SessionArtTarget(this@AudioService, this))
            return true
        }

        /** Index in songs of the song delta steps away in play order, or -1 past an end without wrap. */
        fun step(delta: Int, wrap: Boolean): Int {
            // With songs A, B, C and currentIndex 2, step(1, true) computes 3 and wraps it to
            // (3+3)%3 = 0, while step(1, false) returns -1.
            if (songs.isEmpty()) return -1
            val order = if (shuffling && queue.isNotEmpty()) queue else songs
            // In shuffle mode the current song is found in queue by equality, and the result is
            // mapped back with indexOf. Duplicate equal songs therefore resolve to their first
            // occurrence.
            val pos = if (order === songs) currentIndex else order.indexOf(songs.getOrNull(currentIndex))
            var next = pos + delta
            if (next !in order.indices) {
                if (!wrap) return -1
                // A delta of ±1 never overshoots by more than one size, so adding one size keeps
                // the modulo non-negative: -1 becomes size-1.
                next = (next + order.size) % order.size
            }
            return if (order === songs) next else songs.indexOf(order[next])
        }

        fun playIndex(index: Int) {
            // An out-of-range index, such as -1 from step, does nothing.
            if (index !in songs.indices) return
            currentIndex = index
            // start runs only when prepare succeeded.
            if (prepare(songs[index])) playbackHelper?.start()
        }

        private fun setList(list: ArrayList<Song>, position: Int, key: String) {
            // Copies the client's list, so later edits here leave the caller's list alone.
            songs = ArrayList(list)
            queueKey = key
            // coerceIn throws when songs is empty because lastIndex is -1; every caller passes a
            // non-empty list.
            currentIndex = position.coerceIn(0, songs.lastIndex)
            // Reshuffles only when shuffle is already on, putting the chosen song first.
            if (shuffling) shuffleQueue()
            updateQueue()
        }

        private fun updateQueue() {
            // Every queue change passes through here, and each one saves the session.
            queueItems = SongRepository.toQueueItems(songs)
            mediaSession?.setQueue(queueItems)
            SessionSaver(this@AudioService).save()
        }

        private fun shuffleQueue() {
            val current = songs.getOrNull(currentIndex)
            queue = ArrayList(songs.shuffled())
            // The current song is moved to the front so the shuffled order starts with what is
            // playing. remove uses equality and takes the first equal song.
            if (current != null && queue.remove(current)) queue.add(0, current)
        }

        private fun removeAt(pos: Int) {
            if (pos !in songs.indices) return
            val wasCurrent = pos == currentIndex
            val wasPlaying = playbackHelper?.isPlaying == true
            // The song also leaves the shuffled order, removed by equality.
            queue.remove(songs.removeAt(pos))
            // Removing a song before the current one keeps currentIndex on the same song: removing
            // 1 while 3 plays makes it 2.
            if (pos < currentIndex) currentIndex--
            if (wasCurrent) {
                if (songs.isEmpty()) {
                    currentIndex = -1
                    onStop()
                } else {
                    // Removing the last song while it was current wraps to the first. Otherwise
                    // the following song has moved into pos and becomes current.
                    if (currentIndex > songs.lastIndex) currentIndex = 0
                    // Playback continues only if it was already playing; otherwise the new current
                    // song is loaded paused.
                    if (wasPlaying) playIndex(currentIndex) else refreshSession()
                }
            }
            updateQueue()
        }

        override fun onPlay() {
            val ph = playbackHelper ?: return
            if (currentIndex !in songs.indices) return
            val target = songs[currentIndex]
            // Prepares again when there is no player, a stop was requested, or another song is
            // loaded; otherwise it resumes the prepared one.
            if (ph.mediaPlayer == null || ph.stopRequested || ph.currentSong != target) {
                if (!prepare(target)) return
            }
            ph.start()
        }

        override fun onPause() {
            playbackHelper?.release()
        }

        override fun onStop() {
            playbackHelper?.let {
                it.stop()
                it.release()
            }
            SessionSaver(this@AudioService).save()
        }

        override fun onSkipToNext() {
            playIndex(step(1, true))
        }

        override fun onSkipToPrevious() {
            playIndex(step(-1, true))
        }

        override fun onSeekTo(pos: Long) {
            val ph = playbackHelper ?: return
            val player = ph.mediaPlayer ?: return
            // The position is narrowed to Int for MediaPlayer and kept as pendingPosition, then
            // the controller's current state is reported again.
            player.seekTo(pos.toInt())
            ph.pendingPosition = pos.toInt()
            ph.updateState(ph.playbackState)
        }

        override fun onSetRepeatMode(repeatMode: Int) {
            // Saved so the mode is there after a restore.
            mediaSession?.setRepeatMode(repeatMode)
            SessionSaver(this@AudioService).save()
        }

        override fun onSetShuffleMode(shuffleMode: Int) {
            mediaSession?.setShuffleMode(shuffleMode)
            // Turning shuffle on reshuffles with the current song first; any other mode empties
            // the shuffled order, so step walks songs.
            if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL) shuffleQueue() else queue.clear()
            SessionSaver(this@AudioService).save()
        }

        override fun onCustomAction(action: String?, extras: Bundle?) {
            // An action sent while the saved session is still loading waits for it, so that the
            // restored queue does not replace what the client asked for.
            restoreJob?.takeIf { it.isActive }?.let { job ->
                serviceScope.launch { job.join(); onCustomAction(action, extras) }
                // The deferred call runs on the main scope after the restore, then handles the
                // action with the restored queue in place.
                return
            }
            val bundle = extras ?: Bundle()
            // Set so the Song parcelables in the bundle are read with the app's class loader.
            bundle.classLoader = Song::class.java.classLoader
            val list = bundle.getParcelableArrayList<Song>("song.queue.name")
            when (action) {
                "action.all.songs", "action.all.file.songs" -> {
                    if (list.isNullOrEmpty()) return
                    // action.all.songs only loads the selected song; action.all.file.songs also
                    // starts it.
                    setList(list, bundle.getInt("selected.position"), bundle.getString("current.queue.name") ?: "")
                    if (action == "action.all.songs") refreshSession() else playIndex(currentIndex)
                }
                "action.play.shuffle" -> {
                    if (list.isNullOrEmpty()) return
                    setList(list, 0, bundle.getString("current.queue.name") ?: "")
                    mediaSession?.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL)
                    // This reshuffles without putting the current song first, so playback starts
                    // at the shuffled first song, mapped back to its index in songs.
                    queue = ArrayList(songs.shuffled())
                    playIndex(songs.indexOf(queue[0]))
                    SessionSaver(this@AudioService).save()
                }
                "action.play.from.file" -> {
                    val file = bundle.getParcelable<Song>("player.song.metadata.from.file") ?: return
                    // A single file becomes the whole queue, with an empty key.
                    setList(arrayListOf(file), 0, "")
                    playIndex(0)
                }
                "action.play.next", "action.add.queue" -> {
                    if (list.isNullOrEmpty()) return
                    // When the queue is empty, the list becomes the whole queue, loaded but not
                    // started.
                    if (songs.isEmpty()) {
                        setList(list, 0, "")
                        refreshSession()
                        return
                    }
                    if (action == "action.play.next") {
                        // Play next inserts right after the current song in both orders, so
                        // currentIndex still points at it. If the song is missing from queue,
                        // indexOf gives -1 and the list goes to the front.
                        songs.addAll(currentIndex + 1, list)
                        if (shuffling) queue.addAll(queue.indexOf(song) + 1, list)
                    } else {
                        songs.addAll(list)
                        if (shuffling) queue.addAll(list)
                    }
                    updateQueue()
                }
                "action.item.play.queue" -> playIndex(bundle.getInt("selected.position"))
                "action.item.removed.queue" -> {
                    val removed = bundle.getParcelable<Song>("com.selrabex.musicplayer.REMOVED_SONG")
                    // Matched by id when a song is given, else by position. A miss gives -1, which
                    // removeAt ignores.
                    removeAt(
                        if (removed != null) songs.indexOfFirst { it.id == removed.id }
                        else bundle.getInt("selected.position.removed", -1)
                    )
                }
                "action.change.queue" -> {
                    val from = bundle.getInt("selected.position.from")
                    val to = bundle.getInt("selected.position.to")
                    if (from !in songs.indices || to !in songs.indices) return
                    val current = songs.getOrNull(currentIndex)
                    songs.add(to, songs.removeAt(from))
                    // currentIndex is found again by identity, so it follows the same object:
                    // moving the current song from 0 to 3 sets it to 3. The shuffled order is
                    // unchanged.
                    currentIndex = songs.indexOfFirst { it === current }
                    updateQueue()
                }
                "action.reset.ids" -> {
                    // The key is cleared even when no song accompanies the action.
                    queueKey = ""
                    val deleted = bundle.getParcelable<Song>("com.selrabex.musicplayer.DELETE_SONG") ?: return
                    removeAt(songs.indexOfFirst { it.id == deleted.id })
                }
                "action.item.replaced.queue.by.id" -> {
                    val replaced = bundle.getParcelable<Song>("player.song.metadata.item.replaced") ?: return
                    // Every song with that id is replaced in both orders, so equality lookups
                    // between queue and songs keep matching.
                    songs.replaceAll { if (it.id == replaced.id) replaced else it }
                    queue.replaceAll { if (it.id == replaced.id) replaced else it }
                    updateQueue()
                    // For the loaded song only the stored song and the art-driven metadata change;
                    // the player keeps its prepared source.
                    if (song?.id == replaced.id) {
                        song = replaced
                        playbackHelper?.currentSong = replaced
                        Glide.with(this@AudioService).asBitmap().load(artUri(replaced))
                            .into(SessionArtTarget(this@AudioService, this))
                    }
                }
                "com.selrabex.musicplayer.PlaybackStateCompat.ACTION_STOP" -> onStop()
            }
        }

        override fun onCommand(command: String, extras: Bundle?, cb: ResultReceiver?) {
            val ph = playbackHelper ?: return
            val bundle = extras ?: Bundle()
            when (command) {
                "command.get.timer" ->
                    cb?.send(33, Bundle().apply { putBoolean("is.timer.running", ph.timerRunning) })
                "command.timer.on" -> {
                    ph.sleepTimer?.cancel()
                    // Minutes become milliseconds, so 30 gives 1,800,000. Any running timer is
                    // cancelled first, so the field holds the only live timer.
                    ph.sleepTimer = SleepTimer(ph, bundle.getInt("parameter.time") * 60_000L).also { it.start() }
                    ph.sleepTimerSet = true
                }
                "command.timer.off" -> {
                    ph.sleepTimer?.cancel()
                    // Clearing both flags tells command.get.timer that no timer runs.
                    ph.timerRunning = false
                    ph.sleepTimerSet = false
                }
                "command.equalizer.on" -> ph.enableEffects(true, false, false)
                "command.equalizer.off" -> ph.releaseEffects(true, false, false)
                "command.bass.boost.on" -> ph.enableEffects(false, true, false)
                "command.bass.boost.off" -> ph.releaseEffects(false, true, false)
                "command.virtualizer.on" -> ph.enableEffects(false, false, true)
                "command.virtualizer.off" -> ph.releaseEffects(false, false, true)
                "command.equalizer.set.band" ->
                    ph.setEqualizerBand(bundle.getInt("command.process"), BAND_FREQUENCIES[bundle.getShort("command.band").toInt()])
                "command.equalizer.preset" -> {
                    val position = bundle.getInt("equalizer.preset.position")
                    val equalizer = ph.equalizer
                    // Position 0, positions past PRESETS' size, and a missing equalizer are all
                    // ignored.
                    if (position !in 1..PRESETS.size || equalizer == null) return
                    // Each preset level goes to the equalizer band that holds the frequency at the
                    // same index, so position 1 applies presetWarm's levels in order.
                    PRESETS[position - 1].forEachIndexed { i, level ->
                        equalizer.setBandLevel(equalizer.getBand(BAND_FREQUENCIES[i]), level)
                    }
                }
                "command.bass.boost.strength" -> ph.bassBoost?.setStrength(bundle.getInt("command.bass.boost.strength").toShort())
                "command.virtualizer.strength" -> ph.virtualizer?.setStrength(bundle.getInt("command.virtualizer.strength").toShort())
                else -> onCustomAction(command, extras)
            }
        }
    }

    companion object {
        /**
         * Passed to Equalizer.getBand to find each band; preset levels and band indexes follow
         * this order.
         */
        private val BAND_FREQUENCIES = intArrayOf(60000, 230000, 910000, 3600000, 14000000)

        /** Spinner positions 1..10 (Classical, Normal, Flat, Folk, Dance, Hip Hop, Heavy Metal, Jazz, Rock, Pop). */
        private val PRESETS = arrayOf(
            PlaybackController.presetWarm, PlaybackController.presetSoft, PlaybackController.presetFlat,
            PlaybackController.presetBass, PlaybackController.presetDeep, PlaybackController.presetMid,
            PlaybackController.presetTreble, PlaybackController.presetVocal, PlaybackController.presetBright,
            PlaybackController.presetScoop
        )

        /** A paused notification leaves the foreground and stays, so it can be swiped away. */
        fun updateArtwork(service: AudioService, art: Bitmap?, isPlaying: Boolean) {
            // STOP_FOREGROUND_DETACH leaves the notification shown after the service leaves the
            // foreground. The art is not used here, and a playing state changes nothing.
            if (!isPlaying) ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_DETACH)
        }
    }
}
