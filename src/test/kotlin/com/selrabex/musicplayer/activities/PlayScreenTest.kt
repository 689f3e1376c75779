/*
 * Runs MainActivity on a sample library with AudioService registered and opens now playing from
 * the mini player footer. It checks the controls, the menu, the song info and sleep timer dialogs,
 * and the queue screen with its item sheet. openPlayScreen() waits until the controller has
 * metadata and four songs queued before tapping the footer. openQueue() goes on to the queue
 * screen and lays its list out so that rows exist. Results are read back through the media
 * controller, the service's playback helper, the nav destination and the shadow's started
 * activities, with each change polled by await.
 */
package com.selrabex.musicplayer.activities

import app.repository.await
import app.repository.endTestWork
import app.repository.tracked
import app.repository.freshDatabase
import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_NUM_TRACKS
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat.*
import android.view.View
import android.widget.Button
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.QueueAdapter
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.dialogs.QueueBottomSheet
import com.selrabex.musicplayer.sessions.AudioService
import host.ServiceBinding
import host.TaggedAudio
import org.junit.Assert.*
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class PlayScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Kept so the sleep timer test can read the helper's timer state straight from the service.
     */
    private lateinit var sc: ServiceController<AudioService>
    private lateinit var activity: MainActivity
    private val mc get() = MediaControllerCompat.getMediaController(activity)!!
    private val title get() = mc.metadata?.getString(METADATA_KEY_TITLE)
    private val destination get() = activity.navController.currentDestination!!.id

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun tearDown() = endTestWork()


    private fun navHost() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_music)!!

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> shown(): T = navHost().childFragmentManager.primaryNavigationFragment as T

    /** The app on a folder of tagged songs, its queue the library's four songs over 30 s, then now playing opened. */
    private fun openPlayScreen(): PlayScreenFragment {
        freshDatabase()
        val dir = TaggedAudio.sampleFolder(Files.createTempDirectory("music").toFile())
        installLibrary(dir)
        sc = ServiceBinding.register(app, AudioService::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().tracked().get()
        // Both parts must hold before the footer is tapped: metadata means a song is loaded, and
        // four items mean the queue is built.
        await { MediaControllerCompat.getMediaController(activity)?.metadata != null && mc.queue.orEmpty().size == 4 }
        activity.binding.footer.root.performClick()
        idle()
        assertEquals(R.id.playScreenFragment, destination)
        return shown()
    }

    private fun menu(screen: PlayScreenFragment, id: Int) {
        screen.binding!!.mainToolbar.menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun openQueue(): Pair<QueueFragment, RecyclerView> {
        menu(openPlayScreen(), R.id.action_queue)
        assertEquals(R.id.queueFragment, destination)
        val queue = shown<QueueFragment>()
        val list = queue.requireView().findViewById<RecyclerView>(R.id.list_recycler)
        // A fixed 1080 by 1920 measure and layout gives the list its children, so
        // findViewHolderForAdapterPosition returns bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return queue to list
    }

    @Test
    fun nowPlayingShowsTheSongAndFollowsPlayPauseAndSkips() {
        val screen = openPlayScreen()
        val b = screen.binding!!
        assertEquals(title, b.playSongName.text.toString())
        b.buttonPlay.performClick()
        await { mc.playbackState?.state == STATE_PLAYING }
        // The button's drawable is checked by the resource it came from: pause while playing, play
        // while paused.
        assertEquals(R.drawable.ic_pause_white_36dp, shadowOf(b.buttonPlay.drawable).createdFromResId)
        val first = title
        b.buttonNext.performClick()
        // Next must change the title, and previous is expected to return to the first one.
        await { title != first }
        assertEquals(title, b.playSongName.text.toString())
        b.buttonPrevious.performClick()
        await { title == first }
        b.buttonPlay.performClick()
        await { mc.playbackState?.state == STATE_PAUSED }
        assertEquals(R.drawable.ic_play_arrow_white_36dp, shadowOf(b.buttonPlay.drawable).createdFromResId)
        // A seek sent on release moves the player
        b.seekBar.progress = 3000
        // The progress is set directly and the release handler is called, as a finished drag would
        // do. The position is in milliseconds.
        screen.onStopTrackingTouch(b.seekBar)
        await { mc.playbackState!!.position == 3000L }
    }

    @Test
    fun repeatCyclesNoneAllOneAndShuffleToggles() {
        val b = openPlayScreen().binding!!
        // Each tap moves repeat one step: none, all, one, then back to none. Shuffle toggles
        // between all and none.
        b.buttonRepeat.performClick(); await { mc.repeatMode == REPEAT_MODE_ALL }
        b.buttonRepeat.performClick(); await { mc.repeatMode == REPEAT_MODE_ONE }
        b.buttonRepeat.performClick(); await { mc.repeatMode == REPEAT_MODE_NONE }
        b.buttonShuffle.performClick(); await { mc.shuffleMode == SHUFFLE_MODE_ALL }
        b.buttonShuffle.performClick(); await { mc.shuffleMode == SHUFFLE_MODE_NONE }
    }

    @Test
    fun menuSharesSetsRingtoneOpensEqualizerAndTagEditor() {
        val screen = openPlayScreen()
        menu(screen, R.id.action_share)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream is the playing song's .wav file.
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(".wav"))
        menu(screen, R.id.action_set_as_ringtone)
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        // The new default ringtone is a media audio uri ending in the number the metadata holds
        // under METADATA_KEY_NUM_TRACKS.
        assertTrue(ringtone.toString().endsWith("/audio/media/" + mc.metadata.getLong(METADATA_KEY_NUM_TRACKS)))
        menu(screen, R.id.action_equalizer)
        assertEquals(EqualizerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        menu(screen, R.id.action_edit_song)
        assertEquals(R.id.tagEditFragment, destination)
    }

    @Test
    fun songInfoDialogShowsTheSongsDetails() {
        val screen = openPlayScreen()
        menu(screen, R.id.action_song_info)
        val dialog = ShadowDialog.getLatestDialog() as AppCompatDialog
        assertEquals(title, dialog.findViewById<TextView>(R.id.info_dialog_trackname)!!.text.toString())
        // The size is shown in KB.
        assertTrue(dialog.findViewById<TextView>(R.id.info_dialog_size)!!.text.endsWith("KB"))
        dialog.findViewById<Button>(R.id.song_info_button_ok)!!.performClick()
        // OK closes the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun sleepTimerIsSetAndCancelledFromTheDialog() {
        val screen = openPlayScreen()
        menu(screen, R.id.action_sleep_timer)
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<SeekBar>(R.id.time_seek_bar).progress = 10
        // The label follows the seek bar at once, so progress 10 shows "10".
        assertEquals("10", dialog.findViewById<TextView>(R.id.time_left).text.toString())
        val status = dialog.findViewById<Button>(R.id.time_button_status)
        status.performClick()
        // The status button toggles the helper's timer: the first tap starts it and the second
        // cancels it.
        await { sc.get().playbackHelper!!.timerRunning }
        status.performClick()
        await { !sc.get().playbackHelper!!.timerRunning }
    }

    @Test
    fun queueHighlightsPlaysMovesAndRemovesItems() {
        val (screen, list) = openQueue()
        assertEquals(4, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Tapping row 2 plays queue item 2, and the adapter marks position 2 as current.
        await { mc.playbackState?.state == STATE_PLAYING && title == mc.queue[2].description.title }
        val adapter = list.adapter as QueueAdapter
        assertEquals(2, adapter.currentPosition)
        val moved = mc.queue[0].description.title
        // The item is dragged one step at a time, 0 to 1 and then 1 to 2. onMoveFinished then
        // sends the whole move from 0 to 2 to the player.
        adapter.onItemMove(0, 1)
        adapter.onItemMove(1, 2)
        adapter.onMoveFinished(0, 2)
        await { mc.queue[2].description.title == moved }
        // Rows bound again, as on a scroll, show the new order
        await { adapter.currentList[2].description.title == moved }
        // Rebinding all four rows makes row 2 show the moved title.
        adapter.notifyItemRangeChanged(0, 4)
        assertEquals(moved, screen.list(R.id.list_recycler, 4).row(2).findViewById<TextView>(R.id.album_text).text)
        // Swiping away row 2 removes the moved item from the player queue, leaving three.
        adapter.onItemDismiss(2)
        await { mc.queue.size == 3 && mc.queue.none { it.description.title == moved } }
    }

    @Test
    fun queueItemSheetSharesSetsRingtoneAndAddsToAPlaylist() {
        val (_, list) = openQueue()
        // more() opens the sheet for row 0, sheet() finds it among the nav host's children, and
        // tap() presses a button in it and idles.
        fun more() = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.imageButton_more).performClick()
        fun sheet() = navHost().childFragmentManager.fragments.filterIsInstance<QueueBottomSheet>().first()
        fun tap(id: Int) { sheet().requireView().findViewById<View>(id).performClick(); idle() }
        more(); idle()
        assertEquals(R.id.queueBottomSheet, destination)
        // The sheet is titled with queue item 0.
        assertEquals(mc.queue[0].description.title, sheet().requireView().findViewById<TextView>(R.id.title_text).text.toString())
        // Painted with the theme in use: the default 38 is pro theme 38 - 12 - 1
        assertEquals(app.getColor(R.color.theme_pro_25), (sheet().requireView().background as ColorDrawable).color)
        tap(R.id.share)
        val share = shadowOf(activity).nextStartedActivity
        // Either form is accepted: a multiple-send intent or one wrapped in a chooser.
        assertTrue(share.action == Intent.ACTION_SEND_MULTIPLE || share.action == Intent.ACTION_CHOOSER)
        // Each action closes the sheet and returns to the queue, so the sheet is opened again
        // before the next action.
        assertEquals(R.id.queueFragment, destination)
        more(); idle()
        tap(R.id.set_as_ringtone)
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        // The ringtone uri ends in queue item 0's media id.
        assertTrue(ringtone.toString().endsWith("/audio/media/" + mc.queue[0].description.mediaId))
        assertEquals(R.id.queueFragment, destination)
        more(); idle()
        tap(R.id.add_to_playlist)
        // Add to playlist navigates to the playlist dialog.
        assertEquals(R.id.playlistDialogFragment, destination)
    }
}
