/*
 * Robolectric tests for the app's song actions. These cover the song, group and folder option
 * sheets, the tag editor and the album editor with its cover picker. setUp writes TaggedAudio's
 * sample folder, installs it as the media store, builds MainActivity and waits until the library
 * becomes a four-item queue, then shows the tab screen. Each test opens a sheet through generated
 * NavDirections with tap and checks the effect in three places: the media controller's queue ids,
 * media store columns read back through the content resolver, and the files' tags read with
 * jaudiotagger. Deletes and album art writes need the system's consent: allowRequest approves the
 * launched request in MediaStoreProvider and delivers RESULT_OK to the screen.
 */
package com.selrabex.musicplayer.dialogs

import org.junit.After
import app.repository.await
import app.repository.endTestWork
import app.repository.tracked
import app.repository.freshDatabase
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.provider.Settings
import android.support.v4.media.session.MediaControllerCompat
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.args.ActionFileScreenFragmentToFileOptionBottomSheet
import app.lifecycle.args.ActionTabFragmentToGroupOptionBottomSheet
import app.lifecycle.args.ActionTabFragmentToOptionBottomSheet
import app.ui.SongActions
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.installLibrary
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.activities.PlayScreenFragment
import com.selrabex.musicplayer.activities.TagAlbumEditActivity
import com.selrabex.musicplayer.customclass.Folder
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.sessions.AudioService
import host.MediaStoreProvider
import host.ServiceBinding
import host.TaggedAudio
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SongActionsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Kept so allowRequest can approve the consent intent the app starts.
     */
    private lateinit var store: MediaStoreProvider
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        freshDatabase()
        val dir = TaggedAudio.sampleFolder(Files.createTempDirectory("music").toFile())
        store = installLibrary(dir)
        ServiceBinding.register(app, AudioService::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().tracked().get()
        // The library (songs over 30 s: all but Intro) becomes the player's queue once it is loaded
        await { queue().size == 4 }
        // The sheet directions used below all start from the tab screen.
        activity.navController.navigate(R.id.tabFragment)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /**
     * Finds the _id of the first row with this title and builds the Song from it through
     * SongActions.getSongById.
     */
    private fun song(title: String): Song =
        app.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf("_id"), "title=?", arrayOf(title), null)!!
            .use { it.moveToFirst(); SongActions.getSongById(app, it.getString(0)) }

    /**
     * Returns null when no row has the song's id, which is how the delete tests prove a row is
     * gone.
     */
    private fun column(song: Song, column: String): String? =
        app.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(column), "_id=?", arrayOf("${song.id}"), null)!!
            .use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * Returns an empty list while there is no controller or queue. Tests compare these queue ids
     * directly with song ids.
     */
    private fun queue(): List<Long> =
        MediaControllerCompat.getMediaController(activity)?.queue.orEmpty().map { it.queueId }

    /**
     * Reads the tag from the file on disk, not from the media store, so it shows what was actually
     * written.
     */
    private fun tag(song: Song, key: FieldKey): String = AudioFileIO.read(File(song.path!!)).tag.getFirst(key)

    private fun current() = activity.navController.currentDestination!!.id

    /**
     * The last child of the nav host: the open sheet when one is shown, otherwise the screen.
     */
    private fun shown(): Fragment = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_music)!!.childFragmentManager.fragments.last()

    /** Opens a sheet through [directions] from the current screen and taps its [item]. */
    private fun tap(directions: NavDirections, item: Int) {
        activity.navController.navigate(directions)
        idle()
        shown().requireView().findViewById<View>(item).performClick()
        idle()
    }

    private fun dialog() = ShadowAlertDialog.getLatestDialog() as AlertDialog

    /** The user allows the system's delete or write request the app launched last. */
    private fun allowRequest(screen: Activity) {
        val request = shadowOf(screen).lastIntentSenderRequest
        assertNotNull(request)
        store.approve(shadowOf(app).nextStartedActivity)
        shadowOf(screen).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null)
        idle()
    }

    @After
    fun tearDown() = endTestWork()

    @Test
    fun songSheetPlaysNextAndAddsToQueue() {
        val dawn = song("Dawn")
        val echoes = song("Echoes")
        // Play next inserts Dawn right after the current item, at index 1, and the queue grows
        // from 4 to 5 without leaving the tab screen.
        tap(ActionTabFragmentToOptionBottomSheet(dawn), R.id.play_next)
        await { queue().size == 5 }
        assertEquals(dawn.id, queue()[1])
        assertEquals(R.id.tabFragment, current())
        // Add to queue appends Echoes at the end, taking the queue to 6.
        tap(ActionTabFragmentToOptionBottomSheet(echoes), R.id.add_to_queue)
        await { queue().size == 6 }
        assertEquals(echoes.id, queue().last())
    }

    @Test
    fun songSheetOpensThePlaylistDialogWithTheSong() {
        val dawn = song("Dawn")
        tap(ActionTabFragmentToOptionBottomSheet(dawn), R.id.add_to_playlist)
        assertEquals(R.id.playlistDialogFragment, current())
        val list = activity.navController.currentBackStackEntry!!.arguments!!.getParcelableArray("list")!!
        // The playlist dialog receives exactly the one tapped song under "list".
        assertEquals(listOf(dawn), list.toList())
    }

    @Test
    fun deleteAfterConfirmAndConsentRemovesTheSongEverywhere() {
        val dawn = song("Dawn")
        tap(ActionTabFragmentToOptionBottomSheet(dawn), R.id.delete)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The consent request is launched asynchronously after the confirm dialog.
        await { shadowOf(activity).lastIntentSenderRequest != null }
        allowRequest(activity)
        await { dawn.id !in queue() }
        assertEquals(null, column(dawn, "title"))
        assertFalse(File(dawn.path!!).exists())
        // Dawn leaves the four-item queue, which leaves 3.
        assertEquals(3, queue().size)
    }

    @Test
    fun actionModeDeleteAfterConfirmAndConsentRemovesTheSelection() {
        val dawn = song("Dawn")
        val echoes = song("Echoes")
        // Fills the selection directly in the view model instead of long-pressing rows.
        activity.mainViewModel.songs.addAll(listOf(dawn, echoes))
        activity.startActionMode()
        activity.actionModeCallback.onActionItemClicked(activity.actionMode!!, RoboMenuItem(R.id.menu_mode_delete))
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        allowRequest(activity)
        assertEquals(null, column(dawn, "title"))
        assertEquals(null, column(echoes, "title"))
        assertFalse(File(echoes.path!!).exists())
    }

    @Test
    fun shareSendsTheSongFilesThroughTheFileProvider() {
        val echoes = song("Echoes")
        val road = song("Blue Road")
        // The group sheet gets Echoes and Blue Road in that order, so uris[1] should belong to
        // Blue Road.
        tap(ActionTabFragmentToGroupOptionBottomSheet(arrayOf(echoes, road), true), R.id.share)
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Every stream URI must come from the app's own file provider authority.
        assertEquals(listOf("com.selrabex.musicplayer.provider"), uris.map { it.authority }.distinct())
        // The provider resolves the second URI to Blue Road's file
        app.contentResolver.query(uris[1], null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(File(road.path!!).name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(File(road.path!!).length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
        // One song from its own sheet
        tap(ActionTabFragmentToOptionBottomSheet(echoes), R.id.share)
        val one = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // A single song is still sent as a list holding one URI.
        assertEquals(1, one.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun setAsRingtoneAsksForWriteSettingsThenSetsIt() {
        val dawn = song("Dawn")
        val appOps = app.getSystemService(AppOpsManager::class.java)
        // With the write-settings op errored, the app treats itself as unable to write settings
        // and must send the user to the system screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        tap(ActionTabFragmentToOptionBottomSheet(dawn), R.id.set_as_ringtone)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val prompt = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, prompt.action)
        assertEquals("package:" + app.packageName, prompt.dataString)
        // Nothing is set while permission is missing.
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        // Allowed on return from the settings screen
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // Once the op is allowed, the second tap sets the ringtone without a confirm tap here.
        tap(ActionTabFragmentToOptionBottomSheet(dawn), R.id.set_as_ringtone)
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE)
        // The ringtone URI ends with Dawn's media id, and only Dawn is flagged IS_RINGTONE.
        assertTrue(ringtone.toString().endsWith("/audio/media/${dawn.id}"))
        assertEquals("1", column(dawn, MediaStore.Audio.Media.IS_RINGTONE))
        assertEquals("0", column(song("Echoes"), MediaStore.Audio.Media.IS_RINGTONE))
        assertEquals(app.getString(R.string.toast_ringtone), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun groupAndFolderSheetsPlayTheirSongs() {
        val album = listOf(song("Cold Night"), song("Intro"))
        // Intro is not in the library queue, yet the group play replaces the queue with exactly
        // these two songs in order.
        tap(ActionTabFragmentToGroupOptionBottomSheet(album.toTypedArray(), true), R.id.play)
        await { queue() == album.map { it.id } }
        activity.navController.navigate(R.id.fileScreenFragment)
        idle()
        val rock = listOf(song("Echoes"), song("Blue Road"))
        // The folder sheet is reached from the file screen, so its own directions class is used.
        tap(ActionFileScreenFragmentToFileOptionBottomSheet(rock.toTypedArray(), Folder("Rock", 2, 1)), R.id.play)
        await { queue() == rock.map { it.id } }
    }

    @Test
    fun editSongTagsWritesTheFileAndRefreshesTheQueue() {
        val dawn = song("Dawn")
        tap(ActionTabFragmentToOptionBottomSheet(dawn), R.id.edit)
        assertEquals(R.id.tagEditFragment, current())
        val editor = shown().requireView()
        // The editor opens filled with the song's current tags.
        assertEquals("Dawn", editor.findViewById<EditText>(R.id.title_edit).text.toString())
        editor.findViewById<EditText>(R.id.title_edit).setText("Sunrise")
        editor.findViewById<EditText>(R.id.album_edit).setText("Morning")
        editor.findViewById<EditText>(R.id.artist_edit).setText("Delta")
        editor.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_done, 0)
        // Done saves and returns to the tab screen once writing finishes.
        await { current() == R.id.tabFragment }
        assertEquals("Sunrise", tag(dawn, FieldKey.TITLE))
        assertEquals("Morning", tag(dawn, FieldKey.ALBUM))
        assertEquals("Delta", tag(dawn, FieldKey.ARTIST))
        assertEquals("Sunrise", column(dawn, MediaStore.Audio.Media.TITLE))
        // The queue item for Dawn must show the new title, not the one loaded in setUp.
        val item = MediaControllerCompat.getMediaController(activity).queue.first { it.queueId == dawn.id }
        assertEquals("Sunrise", item.description.title.toString())
    }

    @Test
    fun cancelingTheTagEditorAsksThenGoesBack() {
        tap(ActionTabFragmentToOptionBottomSheet(song("Dawn")), R.id.edit)
        shown().requireView().findViewById<View>(R.id.cancel_tag).performClick()
        // Confirming the cancel dialog discards the edits and goes back.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.tabFragment, current())
    }

    /** The gallery: its answer to ACTION_PICK is a row with the picked image's file path, or no row. */
    class Gallery : ContentProvider() {
        var path: String? = null
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { path?.let { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /** The album editor as the now-playing screen's menu starts it, for the playing song (Blue Road, first by title). */
    private fun albumEditor(): TagAlbumEditActivity {
        await { MediaControllerCompat.getMediaController(activity).metadata != null }
        activity.binding.footer.root.performClick()
        idle()
        (shown() as PlayScreenFragment).binding!!.mainToolbar.menu.performIdentifierAction(R.id.action_edit_album, 0)
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("First Light", intent.getStringExtra("album_name"))
        assertEquals(song("Blue Road").albumId, intent.getLongExtra("album_id", 0))
        return Robolectric.buildActivity(TagAlbumEditActivity::class.java, intent).setup().tracked().get().also { idle() }
    }

    /**
     * Taps the photo button, checks that it asked for ACTION_PICK, and answers with a gallery URI
     * that the Gallery provider resolves.
     */
    private fun pick(editor: TagAlbumEditActivity) {
        editor.findViewById<View>(R.id.photo_fab).performClick()
        val pickIntent = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pickIntent.intent.action)
        shadowOf(editor).receiveResult(pickIntent.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery/images/1")))
        idle()
    }

    @Test
    fun editAlbumRenamesEveryRowAndAnswersTheCaller() {
        val road = song("Blue Road")
        val editor = albumEditor()
        editor.findViewById<EditText>(R.id.album_edit).setText("Late Songs")
        // Done renames the album in the store rows of both Blue Road and Echoes, which share the
        // album First Light.
        editor.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
        assertEquals("Late Songs", column(road, MediaStore.Audio.Media.ALBUM))
        assertEquals("Late Songs", column(song("Echoes"), MediaStore.Audio.Media.ALBUM))
        // The stored modification time is in seconds and must not be later than now.
        assertTrue(column(road, MediaStore.Audio.Media.DATE_MODIFIED)!!.toLong() <= System.currentTimeMillis() / 1000)
        assertEquals(95, shadowOf(editor).resultCode)
        assertEquals("Late Songs", shadowOf(editor).resultIntent.getStringExtra("_album_name"))
        assertTrue(editor.isFinishing)
    }

    @Test
    fun editAlbumArtWritesThePictureIntoEverySongAfterConsent() {
        // Registers Gallery under the "gallery" authority used by the picked URI.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        val road = song("Blue Road")
        val editor = albumEditor()
        // A picture the gallery has no file for is refused
        pick(editor)
        assertEquals(app.getString(R.string.toast_image_failed), ShadowToast.getTextOfLatestToast())
        // An 8×8 PNG on disk gives the second pick a real file to read.
        val png = File(app.cacheDir, "cover.png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        gallery.path = png.path
        pick(editor)
        editor.onOptionsItemSelected(RoboMenuItem(R.id.action_done))
        // Writing art into the files needs consent, which the app requests asynchronously.
        await { shadowOf(editor).lastIntentSenderRequest != null }
        allowRequest(editor)
        await { listOf(road, song("Echoes")).all { AudioFileIO.read(File(it.path!!)).tag.firstArtwork != null } }
        // The embedded picture is exactly as long as the PNG file, so the bytes are written
        // without being re-encoded.
        assertEquals(png.length().toInt(), AudioFileIO.read(File(road.path!!)).tag.firstArtwork.binaryData.size)
    }
}
