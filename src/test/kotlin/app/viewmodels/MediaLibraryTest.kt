/*
 * Checks the library view models against a temporary Music folder that holds five tagged clips and
 * one text file, installed as the media store in each test. Each test builds a view model and
 * polls the main looper until its list appears. It then checks contents, sort orders and saved
 * preferences, and it runs the sort coroutines directly before reading their effect back from the
 * same view model.
 */
package app.viewmodels

import app.repository.freshDatabase
import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.SearchFragment
import com.selrabex.musicplayer.customclass.Folder
import com.selrabex.musicplayer.customclass.Song
import host.MediaStoreProvider
import host.TaggedAudio
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The library lists, from a folder of tagged audio files the test writes, through the view models the screens use. */
@RunWith(RobolectricTestRunner::class)
class MediaLibraryTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var music: File

    @Before
    fun library() {
        // Each test starts from an empty playlist database.
        freshDatabase()
        // Granted here so that library reads see the files; one test revokes it after the install.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        music = tmp.newFolder("Music")
        // Four of the five clips last over 30 s. The 5 s Intro is the one that song lists leave
        // out.
        TaggedAudio.write(File(music, "Rock/echoes.wav"), 35, "Echoes", "Alpha", "First Light", 2001, 1)
        TaggedAudio.write(File(music, "Rock/blue_road.wav"), 40, "Blue Road", "Alpha", "First Light", 2003, 2)
        TaggedAudio.write(File(music, "Jazz/cold_night.wav"), 33, "Cold Night", "Bravo", "Night Songs", 1999, 1)
        TaggedAudio.write(File(music, "Jazz/intro.wav"), 5, "Intro", "Bravo", "Night Songs", 1999, 2)
        // A folder with no audio, used to check that folder listing skips it.
        File(music, "Notes").mkdirs()
        File(music, "Notes/readme.txt").writeText("no audio")
        // Arrived on the device eight days ago: too old for "recently added".
        TaggedAudio.write(File(music, "Old/dawn.wav"), 31, "Dawn", "Charlie", "Early", 2010, 1)
            .setLastModified(System.currentTimeMillis() - 8 * 86_400_000L)
    }

    /**
     * Polls up to 1500 times, 10 ms apart (about 15 s). It drains the main looper before each read
     * so that posted updates land, and returns the first non-null value.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing loaded")
    }

    private fun List<Song>.titles() = map { it.title }

    @Test
    fun allSongsInTheSavedSortOrderLongerThan30s() {
        // Saved before the view model is built, so its first load already uses this order.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("com.selrabex.musicplayer.SORT_ALL_SONG_NAME", 4).apply()
        MediaStoreProvider.install(music)
        val vm = LibraryViewModel(app)
        // 4 = artist ascending; the 5 s intro is left out.
        assertEquals(listOf("Alpha", "Alpha", "Bravo", "Charlie"), await { vm.songs.value }.map { it.artistName })
    }

    @Test
    fun withoutTheAudioPermissionTheSongListIsEmpty() {
        MediaStoreProvider.install(music)
        // Denied after the install but before the view model exists, so its first load runs
        // without access.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val vm = LibraryViewModel(app)
        assertEquals(emptyList<Song>(), await { vm.songs.value })
    }

    @Test
    fun sortOrdersOfAllSongsAreAppliedAndSaved() {
        MediaStoreProvider.install(music)
        val vm = LibraryViewModel(app)
        // With no saved order, songs come in ascending title order.
        assertEquals(listOf("Blue Road", "Cold Night", "Dawn", "Echoes"), await { vm.songs.value }.titles())
        // Pairs of ascending and descending orders on title, album, artist and year.
        val expected = mapOf(
            1 to listOf("Echoes", "Dawn", "Cold Night", "Blue Road"),
            2 to listOf("Early", "First Light", "First Light", "Night Songs"),
            3 to listOf("Night Songs", "First Light", "First Light", "Early"),
            5 to listOf("Charlie", "Bravo", "Alpha", "Alpha"),
            6 to listOf("1999", "2001", "2003", "2010"),
            7 to listOf("2010", "2003", "2001", "1999"),
        )
        // Orders 0-1 sort on title, 2-3 on album, 4-5 on artist and 6-7 on year. For example,
        // order 5 gives 5 / 2 = 2, which selects artistName.
        fun Song.key(order: Int) = listOf(title, albumName, artistName, year.toString())[order / 2]
        for ((order, keys) in expected) {
            // The sort coroutine is invoked directly and runs to completion before the check.
            runBlocking { SortSongListCoroutine(vm, order)() }
            // takeIf keeps await polling until the list matches, because the sorted list may be
            // posted after the coroutine returns.
            assertEquals("order $order", keys, await { vm.songs.value?.map { it.key(order) }?.takeIf { it == keys } })
            // Every applied order is also written back to the preference.
            assertEquals(order, vm.preferences.getInt("com.selrabex.musicplayer.SORT_ALL_SONG_NAME", 0))
        }
    }

    @Test
    fun albumsInEachSortOrder() {
        MediaStoreProvider.install(music)
        val vm = AlbumViewModel(app)
        // albumsFlow starts empty, so takeIf waits for the first loaded value.
        val albums = await { vm.albumsFlow.value.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Early", "First Light", "Night Songs"), albums.map { it.name })
        // Early holds Dawn, while First Light and Night Songs hold two clips each. Album counts
        // therefore include the short Intro.
        assertEquals(listOf(1, 2, 2), albums.map { it.numSongs })
        // Orders 1 and 4 both put Night Songs first. Order 3 is checked by artist, where Charlie
        // leads, and order 5 puts Early first.
        val expected = mapOf(1 to "Night Songs", 3 to "Charlie", 4 to "Night Songs", 5 to "Early")
        for ((order, first) in expected) {
            // Read right after each sort with no polling, so the flow's value must already be set
            // when the coroutine finishes.
            runBlocking { SortAlbumCoroutine(vm, order)() }
            val top = vm.albumsFlow.value[0]
            assertEquals("order $order", first, if (order == 3) top.artist else top.name)
        }
        // Only the last applied order, 5, stays saved.
        assertEquals(5, vm.preferences.getInt("com.selrabex.musicplayer.SORT_ALL_ALBUM_NAME", 0))
    }

    @Test
    fun anAlbumsSongsInTrackOrder() {
        MediaStoreProvider.install(music)
        val vm = AlbumViewModel(app)
        val album = await { vm.albumsFlow.value.firstOrNull { it.name == "First Light" } }
        val songs = runBlocking {
            // UNDISPATCHED starts collecting before the menu coroutine runs, so its emission of
            // the album's songs is not missed.
            val sent = async(start = CoroutineStart.UNDISPATCHED) { vm.albumsFlowState.first() }
            AlbumOptionMenuCoroutine(vm, album.id)()
            sent.await()
        }
        // Track order puts Echoes (track 1) before Blue Road (track 2), which is the reverse of
        // title order.
        assertEquals(listOf("Echoes", "Blue Road"), songs.titles())
        val screen = AlbumSongViewModel(app)
        screen.getAlbumSongs(album.id)
        assertEquals(listOf("Echoes", "Blue Road"), await { screen.songsView.value }.titles())
        // Removal updates songsView at once, so the next line reads it without waiting.
        screen.removeTrackFromAlbum(songs[0])
        assertEquals(listOf("Blue Road"), screen.songsView.value!!.titles())
    }

    @Test
    fun homeGridCounts() {
        MediaStoreProvider.install(music)
        val vm = MainViewModel(app)
        // Slot 6 counts four recent files, Intro included, although the recent-songs list drops
        // Intro and shows three.
        val counts = await { vm.folders.value }
        fun label(id: Int) = app.getString(id)
        // Songs longer than 30 s, albums, artists, and everything added in the last 7 days.
        assertEquals(listOf("4 " + label(R.string.songs_space), "3 " + label(R.string.albums_space),
            "3 " + label(R.string.artists_space), "4 " + label(R.string.songs_space)),
            listOf(counts[0], counts[1], counts[2], counts[6]))
    }

    @Test
    fun artistsAndAnArtistsSongsAndAlbums() {
        MediaStoreProvider.install(music)
        val artistVm = ArtistViewModel(app)
        val artists = await { artistVm.artistsFlow.value.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Alpha", "Bravo", "Charlie"), artists.map { it.name })
        // Alpha has Echoes and Blue Road, Bravo has Cold Night and Intro, and Charlie has Dawn.
        // The counts include the short Intro.
        assertEquals(listOf(2, 2, 1), artists.map { it.songCount })
        val vm = ArtistSongViewModel(app)
        vm.getSongsFromArtist(artists[0].id)
        vm.getAllAlbumsFromArtist(artists[0].id)
        // An artist's songs come back in title order, so Blue Road precedes Echoes.
        assertEquals(listOf("Blue Road", "Echoes"), await { vm.songs.value }.titles())
        assertEquals(listOf("First Light"), await { vm.albums.value }.map { it.name })
    }

    @Test
    fun recentlyAddedIsTheLastSevenDaysAndLongerThan30s() {
        MediaStoreProvider.install(music)
        val vm = RecentSongViewModel(app)
        val songs = await { vm.songsView.value }
        // Dawn is left out by its age and Intro by its length, which leaves three songs in title
        // order.
        assertEquals(listOf("Blue Road", "Cold Night", "Echoes"), songs.titles())
    }

    @Test
    fun foldersWithAudioAndAFoldersSongs() {
        MediaStoreProvider.install(music)
        val vm = SongListViewModel(app)
        val folders = await { vm.foldersState.value.takeIf { it.isNotEmpty() } }
        // Notes holds no audio and Music only folders: neither is listed. Counts include the short clip.
        assertEquals(listOf("Jazz" to 2, "Old" to 1, "Rock" to 2), folders.map { it.name to it.count }.sortedBy { it.first })
        val rock = folders.first { it.name == "Rock" }
        // A folder's songs are requested by its parentId.
        vm.loadSongsFromFolder(rock.parentId)
        assertEquals(listOf("Blue Road", "Echoes"), await { vm.songsLiveData.value }.titles())
        var event: Pair<Folder, ArrayList<Song>>? = null
        // Unconfined starts collecting at once, before the click emits, and sets event on the
        // emitting thread.
        GlobalScope.launch(Dispatchers.Unconfined) { event = vm.eventFlow.first() }
        vm.onOptionMenuClick(rock)
        // The menu event pairs the clicked folder with its songs in the same order as the folder
        // list.
        assertEquals(rock to listOf("Blue Road", "Echoes"), await { event }.let { it.first to it.second.titles() })
    }

    @Test
    fun searchByTitleArtistOrAlbum() {
        MediaStoreProvider.install(music)
        val vm = SearchViewModel(app)
        val songs = await { vm.songsView.value }
        // Upper-case ALPHA still matches artist Alpha, and 'first l' matches part of the album
        // First Light. Matching is therefore case-insensitive and by substring, and no match gives
        // an empty list.
        assertEquals(listOf("Blue Road", "Echoes"), SearchFragment.filterSongs(songs, "ALPHA").titles())
        assertEquals(listOf("Cold Night"), SearchFragment.filterSongs(songs, "night").titles())
        assertEquals(listOf("Blue Road", "Echoes"), SearchFragment.filterSongs(songs, "first l").titles())
        assertEquals(emptyList<String>(), SearchFragment.filterSongs(songs, "zzz").titles())
    }
}
