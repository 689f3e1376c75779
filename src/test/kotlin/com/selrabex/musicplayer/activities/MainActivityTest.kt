/*
 * Launches MainActivity under Robolectric with AudioService registered and checks the app's shell.
 * This covers the home screen and analytics, the audio permission request and its denial dialog,
 * the rate prompt and the exit dialog on back. It also covers the drawer's entries, the
 * action-mode menu and audio files opened from other apps. launch() resets the database, grants
 * the audio permission unless told not to, builds the activity with an optional intent and idles
 * the main looper, so dialogs shown during start are ready to read. Dialogs are taken from the
 * latest one shown, and started activities from the shadow's queue of started intents.
 */
package com.selrabex.musicplayer.activities

import org.junit.After
import app.repository.endTestWork
import app.repository.tracked
import android.Manifest
import app.repository.await
import app.repository.freshDatabase
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.sessions.AudioService
import host.MediaStoreProvider
import host.ServiceBinding
import host.TaggedAudio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * granted false leaves the permission ungranted, so the activity asks for it on start.
     */
    private fun launch(intent: Intent? = null, granted: Boolean = true): ActivityController<MainActivity> {
        freshDatabase()
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        ServiceBinding.register(app, AudioService::class.java)
        // When given, the intent becomes the activity's launch intent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup().tracked()
        idle()
        return controller
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dialog() = ShadowAlertDialog.getLatestDialog() as AlertDialog

    private fun drawer(activity: MainActivity, id: Int) {
        activity.binding.navigationView.menu.performIdentifierAction(id, 0)
        idle()
    }

    /**
     * Serves the sample folder through the media store and audio-file info before launch, so the
     * player's queue can be built from it.
     */
    private fun launchOnSamples(): MainActivity {
        val dir = TaggedAudio.sampleFolder(Files.createTempDirectory("music").toFile())
        MediaStoreProvider.install(dir)
        host.AudioFileInfo.registerFolder(dir)
        return launch().get()
    }

    @After
    fun tearDown() = endTestWork()

    @Test
    fun launchShowsHomeWithDrawerToolbarAndMiniPlayer() {
        // Clearing the recorded events first makes last() below refer to this launch.
        FirebaseAnalytics.getInstance(app).run { eventNames.clear(); eventParams.clear() }
        val activity = launch().get()
        assertEquals(R.id.FirstFragment, activity.navController.currentDestination!!.id)
        assertEquals(View.VISIBLE, activity.binding.footer.root.visibility)
        assertNotNull(activity.binding.navigationView.menu.findItem(R.id.drawer_sleep_timer))
        // The ad group is removed from the drawer
        assertEquals(null, activity.binding.navigationView.menu.findItem(R.id.drawer_ad))
        // Each destination is logged as a screen_view through analytics
        val analytics = FirebaseAnalytics.getInstance(activity)
        assertEquals(FirebaseAnalytics.Event.SCREEN_VIEW, analytics.eventNames.last())
        assertEquals("com.selrabex.musicplayer.FirstFragment",
            analytics.eventParams.last().getString(FirebaseAnalytics.Param.SCREEN_CLASS))
    }

    @Test
    fun deniedPermissionOffersSettingsOrExit() {
        val activity = launch(granted = false).get()
        // The request code the activity used is replayed with the result -1, which is
        // PackageManager.PERMISSION_DENIED.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(12, request.requestCode)
        activity.onRequestPermissionsResult(12, request.requestedPermissions, intArrayOf(-1))
        val denied = dialog()
        assertEquals(activity.getString(R.string.go_to_settings), denied.getButton(DialogInterface.BUTTON_POSITIVE).text)
        // The negative button exits: it shows a toast and finishes the activity.
        denied.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(activity.getString(R.string.toast_permission_exit), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun goToSettingsOpensAppDetailsAndTheReturnConnects() {
        val activity = launch(granted = false).get()
        activity.onRequestPermissionsResult(12, arrayOf(Manifest.permission.READ_MEDIA_AUDIO), intArrayOf(-1))
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.action)
        // The settings screen is opened on this package's details.
        assertEquals(Uri.fromParts("package", activity.packageName, null), settings.intent.data)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The permission is granted before the result comes back, as a user would do in settings.
        // The returned result must leave the activity with audio permission.
        shadowOf(activity).receiveResult(settings.intent, 0, null)
        idle()
        assertTrue(activity.hasAudioPermission())
    }

    @Test
    fun ratePromptOnFourteenthLaunchADayLaterAndRemindLaterResets() {
        val prefs = app.getSharedPreferences("apprater", 0)
        // A stored count of 13 and a first launch two days back: this launch is the fourteenth and
        // more than a day after the first, so the prompt shows.
        prefs.edit().putLong("launch_count", 13)
            .putLong("date_firstlaunch", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L).commit()
        launch()
        val rate = dialog()
        assertEquals("Remind later", rate.getButton(DialogInterface.BUTTON_NEUTRAL).text)
        rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        // Remind later resets both values to 0. The -1 defaults make a missing key fail the check.
        assertEquals(0L, prefs.getLong("launch_count", -1))
        assertEquals(0L, prefs.getLong("date_firstlaunch", -1))
    }

    @Test
    fun backOnHomeAsksBeforeExit() {
        val activity = launch().get()
        // Back on home opens a dialog instead of leaving, and its negative button finishes the
        // activity.
        activity.onBackPressed()
        val exit = dialog()
        assertTrue(exit.isShowing)
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun actionModeNewPlaylistCreatesItWithTheSelection() {
        val activity = launch().get()
        val song = Song(7L, 1L, "Title", "Album", "Artist", "/music/a.wav", 1000L, 0L, 2020)
        // The song is put in the view model's selection before the action mode starts.
        activity.mainViewModel.songs.add(song)
        activity.startActionMode()
        assertNotNull(activity.actionMode)
        // Item 0 of the playlist popup is "new": the create-playlist dialog opens with the selection
        listeners.PlaylistMenuClickListener(null, activity, mutableListOf()).onMenuItemClick(
            org.robolectric.fakes.RoboMenuItem(0))
        idle()
        val create = dialog()
        create.findViewById<android.widget.EditText>(R.id.editText)!!.setText("Road")
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val playlist = activity.mainViewModel.getAllPlaylists().first { it.name == "Road" }
        // The playlist's member is written asynchronously, so the count is polled.
        await { activity.mainViewModel.playlistMemberCount(playlist.id) == 1 }
        activity.actionMode!!.finish()
        // Finishing the mode clears the selection.
        assertTrue(activity.mainViewModel.songs.isEmpty())
    }

    @Test
    fun audioFileFromAnotherAppIsKeptForThePlayer() {
        val dir = TaggedAudio.sampleFolder(Files.createTempDirectory("music").toFile())
        val store = MediaStoreProvider.install(dir)
        host.AudioFileInfo.registerFolder(dir)
        // Any sample file will do; its path is opened as a file uri.
        val path = store.audioFiles().keys.first()
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(java.io.File(path)))
        val activity = launch(intent).get()
        assertEquals(path, activity.pendingFileSong!!.path)
        // Sent to the player once it connected
        assertEquals(false, activity.hasPendingFileSong)
        val controller = android.support.v4.media.session.MediaControllerCompat.getMediaController(activity)
        // It plays once the saved session is restored
        await { controller.metadata?.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_URI) == path }
        // The player queue holds only the opened file.
        assertEquals(1, controller.queue.size)
    }

    @Test
    fun drawerOpensItsScreensAndTheOtherApps() {
        val activity = launch().get()
        for (screen in listOf(R.id.settingsFragment, R.id.themeChooserFragment, R.id.aboutFragment)) {
            drawer(activity, screen)
            assertEquals(screen, activity.navController.currentDestination!!.id)
        }
        // After those screens the mini player footer is hidden.
        assertEquals(View.GONE, activity.binding.footer.root.visibility)
        drawer(activity, R.id.drawer_equalizer)
        assertEquals(EqualizerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        drawer(activity, R.id.drawer_share_app)
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).nextStartedActivity.action)
        drawer(activity, R.id.drawer_rate_app)
        // Each external entry starts one activity, and its intent is taken off the shadow's queue
        // in order.
        assertEquals("market", shadowOf(activity).nextStartedActivity.data!!.scheme)
        drawer(activity, R.id.drawer_feedback)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val mail = shadowOf(activity).nextStartedActivity
        // The mail intent may arrive wrapped in a chooser, so its inner EXTRA_INTENT is read when
        // present.
        assertEquals("mailto", (mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: mail).data!!.scheme)
    }

    @Test
    fun drawerSleepTimerAsksTheServiceThenShowsTheTimerDialog() {
        val activity = launch().get()
        drawer(activity, R.id.drawer_sleep_timer)
        val timer = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(timer.isShowing)
        // The status button reads the enable string, the state with no timer running.
        assertEquals(activity.getString(R.string.enable),
            timer.findViewById<android.widget.TextView>(R.id.time_button_status).text)
    }

    @Test
    fun footerPlaysAndOpensNowPlayingAndTheSelectionGoesToTheQueue() {
        val activity = launchOnSamples()
        val controller = android.support.v4.media.session.MediaControllerCompat.getMediaController(activity)
        // The library's four songs are queued after the connection, and play is tapped only once
        // they are.
        await { controller.queue.orEmpty().size == 4 }
        activity.binding.footer.imageButtonPlay.performClick()
        await { controller.playbackState.state == android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING }
        // A second sample folder is installed so that the picked song's path points to a real
        // file.
        val store = MediaStoreProvider.install(TaggedAudio.sampleFolder(Files.createTempDirectory("more").toFile()))
        val path = store.audioFiles().keys.last()
        activity.mainViewModel.songs.add(Song(99L, 1L, "Picked", "Album", "Artist", path, 1000L, 0L, 2020))
        activity.startActionMode()
        activity.actionModeCallback.onActionItemClicked(activity.actionMode!!,
            org.robolectric.fakes.RoboMenuItem(R.id.menu_mode_add_to_queue))
        // The song is appended to the end of the queue under the title from the Song object.
        await { controller.queue.last().description.title == "Picked" }
        activity.binding.footer.root.performClick()
        idle()
        assertEquals(R.id.playScreenFragment, activity.navController.currentDestination!!.id)
    }
}
