/*
 * Runs MainActivity over a temporary music folder with AudioService registered and walks the
 * library screens: the home grid, the tab pages, album and artist detail, folders and search. Each
 * test starts from a fresh database and a new folder in launch(). It then taps views and waits
 * until the controller's now-playing title and queue match what the tap should queue. waitFor() is
 * the polling loop: it idles the main looper in 20 ms steps and swallows exceptions from the
 * condition, so views that don't exist yet only delay a check. Popup menus are reached through
 * reflection because they live in their own window.
 */
package com.selrabex.musicplayer.activities

import org.junit.After
import app.repository.endTestWork
import app.repository.tracked
import android.app.Application
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat.SHUFFLE_MODE_ALL
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.repository.freshDatabase
import app.ui.AllAlbumFragment
import app.ui.FileFragment
import app.ui.FileScreenFragment
import com.selrabex.musicplayer.FirstFragment
import com.selrabex.musicplayer.GridAdapter
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Album
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.sessions.AudioService
import host.ServiceBinding
import host.TaggedAudio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.nio.file.Files
import java.time.Duration

/**
 * The library screens in MainActivity's navigation over the sample folder: Rock holds Echoes and Blue Road (Alpha,
 * First Light), Jazz holds Cold Night and Intro (5 s; Bravo, Night Songs) and Dawn (Charlie, Early).
 */
@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var activity: MainActivity
    /**
     * Each of these re-reads the controller on every access. playing is null while no metadata is
     * set, and queue is empty when the controller has no queue.
     */
    private val mc get() = MediaControllerCompat.getMediaController(activity)!!
    private val playing get() = mc.metadata?.getString(METADATA_KEY_TITLE)
    private val queue get() = mc.queue.orEmpty().map { it.description.title.toString() }

    /**
     * idleFor moves the looper clock forward by 20 ms, so work posted with a short delay also
     * runs, not only what is already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun waitFor(cond: () -> Boolean) {
        // Up to 1500 rounds, each a 20 ms looper step plus a 10 ms sleep. A condition that throws
        // counts as false, and the test fails only after the last round.
        repeat(1500) { idle(); if (runCatching(cond).getOrDefault(false)) return; Thread.sleep(10) }
        fail("timed out")
    }

    private fun launch(library: Boolean = true) {
        // Each launch starts from a new database and a new folder. With library false the folder
        // gets no sample files, which the empty-library test relies on.
        freshDatabase()
        val dir = Files.createTempDirectory("music").toFile()
        if (library) TaggedAudio.sampleFolder(dir)
        installLibrary(dir)
        // The service is registered before the activity is built, and the wait below holds until
        // the activity has a media controller.
        ServiceBinding.register(app, AudioService::class.java)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().tracked().get()
        waitFor { MediaControllerCompat.getMediaController(activity) != null }
    }

    private fun destination() = activity.navController.currentDestination!!.id

    private fun RecyclerView.click(position: Int) { row(position).performClick(); idle() }

    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.items(): List<Any> = (adapter as ListAdapter<Any, *>).currentList
    /**
     * Rows that are not songs are cast to Album, so any other item type throws ClassCastException.
     */
    private fun RecyclerView.titles() = items().map { if (it is Song) it.title else (it as Album).name }

    /** Home tile [position] clicked; for a tab, the page fragment it opens. */
    private fun home(position: Int) {
        // Waits for the home fragment's grid before clicking, since the fragment may not have a
        // view right after navigation.
        waitFor { activity.shown<FirstFragment>().requireView().findViewById<RecyclerView>(R.id.list_recycler) != null }
        activity.shown<FirstFragment>().list(R.id.list_recycler, 7).click(position)
    }

    private fun tab(): TabFragment = activity.shown()
    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which is the
     * position unless the adapter overrides getItemId. The !! fails if the current page has no
     * fragment yet.
     */
    private fun page(): Fragment = tab().childFragmentManager.findFragmentByTag("f" + tab().binding!!.pager.currentItem)!!

    /** Opens tab [n] from its home tile and waits for its list of [rows]. */
    private fun openTab(tile: Int, rows: Int): RecyclerView {
        home(tile)
        assertEquals(R.id.tabFragment, destination())
        // Both the pager's list view and the current page's view must exist before the list is
        // read.
        waitFor { tab().binding!!.pager.findViewById<View>(R.id.my_recycler_view) != null && page().view != null }
        return page().list(R.id.my_recycler_view, rows)
    }

    private fun Fragment.menu(toolbar: Int, item: Int) {
        requireView().findViewById<Toolbar>(toolbar).menu.performIdentifierAction(item, 0)
        idle()
    }

    /** Clicks row [index] of the popup menu shown last. */
    private fun popup(index: Int) {
        idle()
        // The popup is its own window, outside the activity's view tree. So the window manager's
        // root names are read by reflection, and the last one, the most recently added window, is
        // searched for its ListView.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = ReflectionHelpers.callInstanceMethod<Array<String>>(global, "getViewRootNames")
        val root = ReflectionHelpers.callInstanceMethod<View>(global, "getRootView",
            ClassParameter.from(String::class.java, names.last()))
        val list = root.findViewsOfType(ListView::class.java).first()
        // Child index stands in for adapter position, which holds only while the list shows from
        // its first row.
        list.performItemClick(list.getChildAt(index), index, list.adapter.getItemId(index))
        idle()
    }

    /**
     * Searches depth-first, the view itself before its children and children in order. Once a view
     * matches, nothing below it is searched.
     */
    private fun <T : View> View.findViewsOfType(type: Class<T>): List<T> =
        if (type.isInstance(this)) listOf(type.cast(this)!!)
        else if (this is android.view.ViewGroup) (0 until childCount).flatMap { getChildAt(it).findViewsOfType(type) }
        else emptyList()

    @After
    fun tearDown() = endTestWork()

    @Test
    fun homeGridShowsTheCountsAndATileOpensItsTab() {
        launch()
        val grid = activity.shown<FirstFragment>().list(R.id.list_recycler, 7)
        // The counts load asynchronously. The sample folder has three albums and three artists, so
        // both subtitles start with "3".
        waitFor { (grid.adapter as GridAdapter).subtitles[1].startsWith("3") }
        assertTrue((grid.adapter as GridAdapter).subtitles[2].startsWith("3"))
        grid.click(2)
        assertEquals(R.id.tabFragment, destination())
        // Tile 2 opens the tab fragment on page 2, the artists page.
        assertEquals(2, tab().binding!!.pager.currentItem)
        assertEquals(activity.getString(R.string.tab_artists), tab().binding!!.tabLayout.getTabAt(2)!!.text)
    }

    @Test
    fun songsTabListsTheLibraryAndATapPlaysFromThatSong() {
        launch()
        val list = openTab(0, 4)
        // Clips of 30 s or less are left out
        assertEquals(listOf("Blue Road", "Cold Night", "Dawn", "Echoes"), list.titles())
        list.click(1)
        // Tapping Cold Night plays it with all four listed songs queued.
        waitFor { playing == "Cold Night" && queue.size == 4 }
        // The fab shuffles the whole page
        tab().binding!!.fab.performClick()
        waitFor { mc.shuffleMode == SHUFFLE_MODE_ALL }
    }

    @Test
    fun sortingSongsAndAlbumsReordersThemAndIsSaved() {
        launch()
        val songs = openTab(0, 4)
        tab().menu(R.id.tool_bar, R.id.action_sorting)
        // Option 1 reverses the name order to Echoes, Dawn, Cold Night, Blue Road, and the choice
        // is saved as 1 under the songs' sort key.
        popup(1)
        waitFor { songs.titles().first() == "Echoes" }
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        waitFor { prefs.getInt("com.selrabex.musicplayer.SORT_ALL_SONG_NAME", 0) == 1 }
        tab().binding!!.pager.setCurrentItem(1, false)
        val albums = page().list(R.id.my_recycler_view, 3)
        assertEquals(listOf("Early", "First Light", "Night Songs"), albums.titles())
        tab().menu(R.id.tool_bar, R.id.action_sorting)
        popup(1)
        // The same option on the albums page reverses Early, First Light, Night Songs, and is
        // saved under the album key.
        waitFor { albums.titles() == listOf("Night Songs", "First Light", "Early") }
        waitFor { prefs.getInt("com.selrabex.musicplayer.SORT_ALL_ALBUM_NAME", 0) == 1 }
    }

    @Test
    fun albumViewModeSwitchesToGridAndIsKeptForTheNextVisit() {
        launch()
        val albums = openTab(1, 3)
        assertTrue(albums.layoutManager !is GridLayoutManager)
        val counts = (0..2).map { albums.row(it).findViewById<TextView>(R.id.albumTextNum).text.toString() }
        // Album counts include the 5 s Intro: Night Songs shows 2 songs even though the songs tab
        // leaves Intro out.
        assertEquals(listOf("1 song", "2 songs", "2 songs"), counts)
        tab().menu(R.id.tool_bar, R.id.action_view_mode)
        popup(0)
        assertTrue(albums.layoutManager is GridLayoutManager)
        // Grid is saved as 0. The default of 1 in the read keeps a missing key from passing.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("ALBUM_VIEW_MODE", 1))
        activity.navController.popBackStack()
        // Popping back and reopening builds the page again, so the grid must come from the saved
        // mode.
        assertTrue(openTab(1, 3).layoutManager is GridLayoutManager)
    }

    @Test
    fun anAlbumOpensWithItsSongsAndPlaysAndShuffles() {
        launch()
        // Row 2 of the name-sorted albums is Night Songs, Bravo's album with Cold Night and Intro.
        openTab(1, 3).click(2)
        assertEquals(R.id.albumSongFragment, destination())
        val album = activity.shown<AlbumSongFragment>()
        val songs = album.list(R.id.album_recycler_view, 2)
        assertEquals(listOf("Cold Night", "Intro"), songs.titles())
        songs.click(1)
        // The album queue is just its two songs, the short Intro included.
        waitFor { playing == "Intro" && queue == listOf("Cold Night", "Intro") }
        album.requireView().findViewById<View>(R.id.album_fab).performClick()
        waitFor { mc.shuffleMode == SHUFFLE_MODE_ALL }
    }

    @Test
    fun anArtistOpensWithSongsAndAlbumsPlaysShufflesAndOpensAnAlbum() {
        launch()
        openTab(2, 3).click(1)
        assertEquals(R.id.artistSongFragment, destination())
        val artist = activity.shown<ArtistSongFragment>()
        val songs = artist.list(R.id.album_recycler_view, 2)
        songs.click(0)
        // Row 1 of the artists is Bravo. The order of the artist's songs is not fixed here, so the
        // queue is compared as a set.
        waitFor { playing == songs.titles()[0] && queue.toSet() == setOf("Cold Night", "Intro") }
        artist.requireView().findViewById<View>(R.id.artist_fab).performClick()
        waitFor { mc.shuffleMode == SHUFFLE_MODE_ALL }
        // The artist's single album, Night Songs, is listed in the toolbar list and opens album
        // detail.
        artist.list(R.id.toolbar_recycler_view, 1).click(0)
        assertEquals(R.id.albumSongFragment, destination())
    }

    @Test
    fun recentlyAddedListsTheNewSongsOverThirtySeconds() {
        launch()
        // Tile 6 opens the same tab fragment on page 3.
        val list = openTab(6, 4)
        assertEquals(3, tab().binding!!.pager.currentItem)
        assertTrue("Intro" !in list.titles())
        list.click(0)
        waitFor { playing == list.titles()[0] && queue.size == 4 }
    }

    @Test
    fun foldersListTheAudioFoldersAndAFolderItsSongs() {
        launch()
        home(5)
        assertEquals(R.id.fileScreenFragment, destination())
        val folders = activity.shown<FileScreenFragment>().list(R.id.list_recycler, 2)
        // Folder order is not assumed; the row whose text views include "Jazz" is the one tapped.
        val jazz = (0..1).first { folders.row(it).findViewsOfType(TextView::class.java).any { t -> t.text == "Jazz" } }
        folders.click(jazz)
        assertEquals(R.id.fileFragment, destination())
        val songs = activity.shown<FileFragment>().list(R.id.list_recycler, 3)
        songs.click(0)
        // The Jazz folder queues all three of its files, Intro included.
        waitFor { playing == songs.titles()[0] && queue.size == 3 }
    }

    @Test
    fun searchFiltersByTitleArtistOrAlbumAndATapPlaysThatSong() {
        launch()
        activity.shown<FirstFragment>().menu(R.id.list_toolbar, R.id.action_search)
        assertEquals(R.id.searchFragment, destination())
        val search = activity.shown<SearchFragment>()
        val field = search.requireView().findViewById<Toolbar>(R.id.list_toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        waitFor { search.searchViewModel.songsView.value?.size == 4 }
        // The empty field shows every song
        search.list(R.id.list_recycler, 4)
        // The query is upper case and still matches the artist Alpha, leaving Blue Road and
        // Echoes.
        field.setQuery("ALPHA", false)
        val list = search.list(R.id.list_recycler, 2)
        assertEquals(listOf("Blue Road", "Echoes"), list.titles())
        list.click(1)
        // A tap in search queues only the tapped song.
        waitFor { playing == "Echoes" && queue == listOf("Echoes") }
    }

    @Test
    fun anEmptyLibrarySaysNoSongs() {
        launch(library = false)
        // With zero rows the list is empty and the empty text is shown instead.
        openTab(0, 0)
        val empty = page().requireView().findViewById<TextView>(R.id.empty_text)
        waitFor { empty.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.no_songs), empty.text)
    }

    @Test
    fun longPressSelectsTapsToggleAndEndingTheModeClearsTheSelection() {
        launch()
        val list = openTab(0, 4)
        // A long press on Blue Road starts the action mode and selects it. Each later tap toggles
        // a row, so tapping Dawn twice adds it and then removes it.
        list.row(0).performLongClick()
        idle()
        val mode = activity.actionMode!!
        list.click(2)
        assertEquals(listOf("Blue Road", "Dawn"), activity.mainViewModel.songs.map { it.title })
        // The title is the count followed directly by the items_selected string, with no space
        // added.
        assertEquals("2" + activity.getString(R.string.items_selected), mode.title)
        list.click(2)
        assertEquals(listOf("Blue Road"), activity.mainViewModel.songs.map { it.title })
        mode.finish()
        idle()
        // Ending the mode empties both the view model's selection and the adapter's.
        assertTrue(activity.mainViewModel.songs.isEmpty())
        assertEquals(0, (list.adapter as ui.adapter.SongListAdapter).selectedCount())
        // Albums are selected the same way, and switching pages ends the mode
        tab().binding!!.pager.setCurrentItem(1, false)
        val albums = page().list(R.id.my_recycler_view, 3)
        albums.row(0).performLongClick()
        idle()
        assertEquals(1, activity.mainViewModel.albums.size)
        tab().binding!!.pager.setCurrentItem(0, false)
        idle()
        // After the page switch, both the mode and the album adapter's count must be cleared.
        assertNull(activity.actionMode)
        assertEquals(0, (albums.adapter as app.ui.AlbumAdapter).selectedCount())
    }
}
