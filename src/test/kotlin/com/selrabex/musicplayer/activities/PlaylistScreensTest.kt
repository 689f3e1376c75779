/*
 * Robolectric tests that drive MainActivity's playlist screens from end to end. setUp writes three
 * tagged WAV files into a temporary folder and installs them as the media store library. It then
 * registers the audio service, builds the activity and waits until a Favorites playlist exists in
 * the database. Each test navigates with the nav controller, taps rows, sheets and dialog buttons,
 * then polls with await until the playlist database (read through the PlaylistRepository DAO) or
 * the media controller's playing title matches. Because Favorites is always row 0, a test's own
 * playlists start at row 1. endTestWork runs after every test.
 */
package com.selrabex.musicplayer.activities

import org.junit.After
import app.repository.endTestWork
import app.repository.tracked
import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.job
import androidx.test.core.app.ApplicationProvider
import app.repository.PlaylistRepository
import app.repository.MediaStoreSongRepository
import app.repository.await
import app.repository.freshDatabase
import app.ui.SongListAdapter
import com.selrabex.musicplayer.PlaylistDialogFragment
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.dialogs.PlaylistBottomSheet
import com.selrabex.musicplayer.dialogs.PlaylistSongBottomSheet
import com.selrabex.musicplayer.fragments.PlaylistFragment
import com.selrabex.musicplayer.playlist.Playlist
import com.selrabex.musicplayer.sessions.AudioService
import host.ServiceBinding
import host.TaggedAudio
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlaylistScreensTest {
    /**
     * TemporaryFolder gives every test a new folder and deletes it afterwards, so each test
     * installs its own library.
     */
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: MainActivity
    /**
     * Sorted by title in setUp, so index 0 is Alpha, 1 is Bravo and 2 is Charlie, even though the
     * files are written in b, a, c order.
     */
    private lateinit var songs: List<Song>
    /**
     * Lazy, so the repository is first created on use in setUp, after freshDatabase() has run.
     */
    private val repo by lazy { PlaylistRepository(app) }

    @Before
    fun setUp() {
        freshDatabase()
        val music = tmp.newFolder("music")
        // Writing b before a puts the files out of title order, so any list that matches title
        // order proves that sorting took place.
        TaggedAudio.write(File(music, "b.wav"), 35, "Bravo", "Zed", "Mid", 2001)
        TaggedAudio.write(File(music, "a.wav"), 36, "Alpha", "Yan", "Last", 2003)
        TaggedAudio.write(File(music, "c.wav"), 37, "Charlie", "Xu", "First", 2002)
        // installLibrary builds the media store over this folder and grants the audio permission
        // before the activity starts and queries it.
        installLibrary(music)
        ServiceBinding.register(app, AudioService::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().tracked().get()
        idle()
        // Queried only after the activity is set up and idle, so the store is installed when the
        // songs are read.
        songs = runBlocking { MediaStoreSongRepository(app).getAllSongs("title ASC") }
        // The test never inserts Favorites. This wait makes sure it exists before any test counts
        // playlist rows.
        await { playlists().any { it.name == "Favorites" } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun playlists() = runBlocking { repo.playlistDao.getAllPlaylists() }
    private fun titles(id: Int) = runBlocking { repo.playlistDao.getMembers(id).map { it.title } }
    /**
     * Null until the controller has metadata, so await keeps polling instead of failing.
     */
    private fun playing() = MediaControllerCompat.getMediaController(activity).metadata
        ?.getString(MediaMetadataCompat.METADATA_KEY_TITLE)

    /**
     * Writes straight through the repository instead of the UI: it inserts the playlist with count
     * 0, then adds members at positions 0..n-1. For example, ("Road", songs[2], songs[0]) stores
     * Charlie at 0 and Alpha at 1. The returned Playlist carries the new id.
     */
    private fun newPlaylist(name: String, vararg with: Song): Playlist = runBlocking {
        val id = repo.playlistDao.insertPlaylist(Playlist(name, 0)).toInt()
        repo.addMembersToPlaylist(id, with.size, with.mapIndexed { i, s -> SongMembersMapper.toMembers(s, id, i) })
        Playlist(name, with.size, id)
    }

    /**
     * Throws ClassCastException if the latest dialog is not an AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The playlists screen, with Favorites and the given playlists as rows. */
    private fun playlistScreen(rows: Int): RecyclerView {
        activity.navController.navigate(R.id.playlistFragment)
        // rows counts Favorites too, so one user playlist means 2. list waits until the adapter
        // holds that many rows and then lays them out.
        return activity.shown<PlaylistFragment>().list(R.id.recycler_view, rows)
    }

    /** Opens the playlist in row 1 of the playlists screen. */
    private fun openRowOne(members: Int): RecyclerView {
        // Row 0 is Favorites, so row 1 is the first playlist a test made.
        playlistScreen(2).row(1).performClick()
        return activity.shown<PlaylistSongFragment>().list(R.id.fav_recycler_view, members)
    }

    private fun Fragment.menu(itemId: Int) {
        // Fires the menu item as a tap would, then idles so the posted navigation or dialog
        // appears.
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(itemId, 0)
        idle()
    }

    @After
    fun tearDown() = endTestWork()

    @Test
    fun playlistsAreListedAndTheCreateDialogAddsOne() {
        // Only Favorites exists at this point, so one row is expected.
        playlistScreen(1)
        activity.shown<PlaylistFragment>().requireView().findViewById<View>(R.id.create_playlist_button).performClick()
        dialog().findViewById<EditText>(R.id.editText)!!.setText("Road")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The created playlist becomes row 1 after Favorites and starts with no members.
        val row = activity.shown<PlaylistFragment>().list(R.id.recycler_view, 2).row(1)
        assertEquals("Road", row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("0 songs", row.findViewById<TextView>(R.id.count).text.toString())
    }

    @Test
    fun openingAPlaylistListsItsSongsInOrderAndATapPlaysFromThatSong() {
        // Stored as Charlie then Alpha, so row 0 shows Charlie and tapping row 1 must start
        // playback at Alpha.
        newPlaylist("Road", songs[2], songs[0])
        val list = openRowOne(2)
        assertEquals("Charlie", list.row(0).findViewById<TextView>(R.id.song_title).text.toString())
        list.row(1).performClick()
        await { playing() == "Alpha" }
    }

    @Test
    fun shuffleOfAnEmptyPlaylistSaysNoSongsAndOfAFullOnePlays() {
        newPlaylist("Road")
        openRowOne(0)
        // On an empty playlist, fav_fab shows the no_songs toast instead of playing.
        activity.shown<PlaylistSongFragment>().requireView().findViewById<View>(R.id.fav_fab).performClick()
        assertEquals(activity.getString(R.string.no_songs), ShadowToast.getTextOfLatestToast())
        activity.navController.popBackStack()
        // Favorites, Road and Trip give three rows, so Trip is row 2.
        newPlaylist("Trip", songs[1])
        playlistScreen(3).row(2).performClick()
        // Waits for Trip's single row so the fragment has its songs before shuffle is tapped.
        activity.shown<PlaylistSongFragment>().list(R.id.fav_recycler_view, 1)
        activity.shown<PlaylistSongFragment>().requireView().findViewById<View>(R.id.fav_fab).performClick()
        await { playing() == "Bravo" }
    }

    @Test
    fun aDraggedOrderIsSavedWhenTheScreenStops() {
        val road = newPlaylist("Road", songs[0], songs[1], songs[2])
        val list = openRowOne(3)
        (list.adapter as SongListAdapter).onItemMove(0, 1)
        activity.navController.popBackStack()
        // popBackStack stops the song fragment, and idle lets the stop run, which triggers the
        // save.
        idle()
        await { titles(road.id) == listOf("Bravo", "Alpha", "Charlie") }
    }

    @Test
    fun sortingByArtistDescendingIsSaved() {
        val road = newPlaylist("Road", songs[0], songs[1], songs[2])
        openRowOne(3)
        activity.shown<PlaylistSongFragment>().menu(R.id.sortDialog)
        // Without the title orders the choices start at album A-Z: 3 is artist Z-A
        val sort = dialog()
        // Clicks position 3 with id 3.
        sort.listView.performItemClick(sort.listView, 3, 3L)
        // Artist Z-A with the names written in setUp (Zed for Bravo, Yan for Alpha, Xu for
        // Charlie) gives Bravo, Alpha, Charlie.
        await { titles(road.id) == listOf("Bravo", "Alpha", "Charlie") }
    }

    @Test
    fun removeFromPlaylistInTheSongSheetRemovesOnlyThatSong() {
        val road = newPlaylist("Road", songs[0], songs[1])
        // Row 0 is Alpha, so the sheet's delete should leave only Bravo.
        openRowOne(2).row(0).findViewById<View>(R.id.song_more).performClick()
        activity.shown<PlaylistSongBottomSheet>().requireView().findViewById<View>(R.id.delete).performClick()
        await { titles(road.id) == listOf("Bravo") }
        // The stored playlist count must drop from 2 to 1 along with the member row.
        await { playlists().first { it.id == road.id }.count == 1 }
    }

    @Test
    fun thePlaylistSheetPlaysRenamesAndDeletes() {
        // Bravo is member 0, so the sheet's play must start at Bravo.
        val road = newPlaylist("Road", songs[1], songs[0])
        playlistScreen(2).row(1).findViewById<View>(R.id.more_button).performClick()
        activity.shown<PlaylistBottomSheet>().requireView().findViewById<View>(R.id.play).performClick()
        await { playing() == "Bravo" }
        // The playlist screen is navigated to again before each sheet action, so the row is looked
        // up afresh.
        playlistScreen(2).row(1).findViewById<View>(R.id.more_button).performClick()
        activity.shown<PlaylistBottomSheet>().requireView().findViewById<View>(R.id.edit).performClick()
        dialog().findViewById<EditText>(R.id.editText)!!.setText("Trip")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A rename keeps the same id and position, so the list reads Favorites then Trip.
        await { playlists().map { it.name } == listOf("Favorites", "Trip") }
        playlistScreen(2).row(1).findViewById<View>(R.id.more_button).performClick()
        activity.shown<PlaylistBottomSheet>().requireView().findViewById<View>(R.id.delete).performClick()
        await { playlists().none { it.id == road.id } }
    }

    private fun picker(vararg with: Song): RecyclerView {
        // The songs travel under the "list" key as a Parcelable array.
        activity.navController.navigate(R.id.playlistDialogFragment,
            Bundle().apply { putParcelableArray("list", arrayOf(*with)) })
        // One row more than there are playlists: row 0 creates a new playlist and the playlists
        // follow.
        return activity.shown<PlaylistDialogFragment>().list(R.id.list, 1 + playlists().size)
    }

    @Test
    fun thePickerAddsTheSongsAfterThoseInThePlaylist() {
        val road = newPlaylist("Road", songs[2])
        // Row 0 is the new-playlist row and row 1 is Favorites, so row 2 is Road. Alpha and Bravo
        // go after its Charlie.
        picker(songs[0], songs[1]).row(2).performClick()
        await { titles(road.id) == listOf("Charlie", "Alpha", "Bravo") }
        assertEquals("2 songs " + activity.getString(R.string.added_to_playlist), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun thePickersNewRowCreatesAPlaylistWithTheSongs() {
        // Row 0 opens the name dialog, and the new playlist gets songs[0], Alpha.
        picker(songs[0]).row(0).performClick()
        dialog().findViewById<EditText>(R.id.editText)!!.setText("Road")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await { playlists().any { it.name == "Road" } }
        await { titles(playlists().first { it.name == "Road" }.id) == listOf("Alpha") }
    }

    @Test
    fun theAddSongsScreenFromThePlaylistMenuAddsTheCheckedSongs() {
        val road = newPlaylist("Road", songs[2])
        openRowOne(1)
        activity.shown<PlaylistSongFragment>().menu(R.id.addSongs)
        val add = activity.shown<AddSongFragment>()
        add.list(R.id.recyclerView, 3)
        // Selects position 1 of the three library rows; Bravo is the song expected to be appended
        // after Charlie.
        add.songAdapter.toggleSelection(1)
        add.requireView().findViewById<View>(R.id.btn_ok).performClick()
        await { titles(road.id) == listOf("Charlie", "Bravo") }
        // With inclusive false, the stack pops back to the playlist list and leaves it showing.
        activity.navController.popBackStack(R.id.playlistFragment, false)
        // A lambda, so every await poll looks the row up again after the count reloads.
        val row = { activity.shown<PlaylistFragment>().list(R.id.recycler_view, 2).row(1) }
        await { row().findViewById<TextView>(R.id.count).text.toString() == "2 songs" }
    }

    @Test
    fun theFavouriteButtonOnThePlayScreenAddsAndRemovesThePlayingSong() {
        newPlaylist("Road", songs[0])
        openRowOne(1).row(0).performClick()
        await { playing() == "Alpha" }
        activity.navController.navigate(R.id.playScreenFragment)
        // The Favorites playlist made at start is the one the play screen's button writes to.
        val favorites = playlists().first { it.name == "Favorites" }
        val screen = activity.shown<PlayScreenFragment>()
        val toolbar = screen.requireView().findViewById<Toolbar>(R.id.main_toolbar)
        // The screen's own favourite check ends before the taps
        await { screen.getViewModel().viewModelScope.coroutineContext.job.children.none() }
        toolbar.menu.performIdentifierAction(R.id.action_favorite, 0)
        await { titles(favorites.id) == listOf("Alpha") }
        // The icon is identified by the drawable resource it was created from.
        val icon = { shadowOf(toolbar.menu.findItem(R.id.action_favorite).icon).createdFromResId }
        await { icon() == R.drawable.ic_favorite }
        toolbar.menu.performIdentifierAction(R.id.action_favorite, 0)
        await { titles(favorites.id).isEmpty() }
        await { icon() == R.drawable.ic_favorite_border }
    }
}
