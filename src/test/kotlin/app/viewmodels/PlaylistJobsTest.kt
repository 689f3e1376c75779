/*
 * Drives the playlist view models against a fresh Room database. It checks that creating,
 * renaming, deleting, filling, reordering and favoriting playlists reach both the stored rows and
 * the observed lists. setUp waits until the list holds only Favorites. Each test then launches
 * coroutine tasks directly in a view model's scope and polls with await until the LiveData or the
 * DAO shows the result.
 */
package app.viewmodels

import android.Manifest
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.repository.await
import app.repository.freshDatabase
import app.repository.member
import com.selrabex.musicplayer.activities.SongMembersMapper
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.playlist.Playlist
import host.MediaStoreProvider
import host.TaggedAudio
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaylistJobsTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var playlists: PlaylistViewModel
    private val dao get() = playlists.playlistRepository.playlistDao

    /**
     * Keeps the LiveData active so that its value is filled and then kept updated.
     */
    private fun <T> LiveData<T>.watch() = apply { observeForever {} }
    private fun names() = playlists.playlists.value?.map { it.name }
    /**
     * Runs the create coroutine to completion, then reads the row back to get its generated id.
     */
    private fun newPlaylist(name: String) = runBlocking {
        createPlaylistCoroutine(playlists, Playlist(name, 0))
        dao.getAllPlaylists().first { it.name == name }
    }
    private fun orderOf(id: Int) = runBlocking { dao.getMembers(id).map { it.audioId } }

    @Before
    fun setUp() {
        freshDatabase()
        playlists = PlaylistViewModel(app)
        playlists.playlists.watch()
        await { names() == listOf("Favorites") }
    }

    @Test
    fun listShowsCreatedPlaylistsOnceEach() {
        newPlaylist("Rock")
        // A second create with the same name adds no row, so the list shows Rock only once.
        newPlaylist("Rock")
        await { names() == listOf("Favorites", "Rock") }
    }

    @Test
    fun renameAndDelete() {
        val rock = newPlaylist("Rock")
        // The task is launched as the block itself. Because the playlist keeps rock's id, the row
        // is renamed in place.
        playlists.viewModelScope.launch(block = UpdatePlaylistTask(playlists, Playlist("Jazz", 0, rock.id), null))
        await { names() == listOf("Favorites", "Jazz") }
        playlists.deletePlaylist(Playlist("Jazz", 0, rock.id))
        await { names() == listOf("Favorites") }
    }

    @Test
    fun addedSongsGoToTheEndAndRemovalKeepsTheCount() {
        val share = PlayShareViewModel(app)
        val rock = newPlaylist("Rock")
        // Two rounds add songs 3 and 1, then song 2. Each new member's order continues from the
        // current count: in round two, current is 2, so song 2 gets order 2 and the count becomes
        // 3.
        for (songs in listOf(listOf(3, 1), listOf(2))) {
            val current = share.playlistMemberCount(rock.id)
            share.addAllToPlaylist(rock.id, current + songs.size, songs.mapIndexed { i, a -> member(rock.id, a, current + i) })
            await { share.playlistMemberCount(rock.id) == current + songs.size }
            // the stored count is written after the rows: wait for it before the next change
            await { playlists.playlists.value?.firstOrNull { it.id == rock.id }?.count == current + songs.size }
        }
        // The stored order follows insertion, not audio id.
        assertEquals(listOf(3, 1, 2), orderOf(rock.id))
        // Removing song 1 leaves two members, and the playlist's stored count must drop to match.
        playlists.deleteMember(member(rock.id, 1, 0))
        await { playlists.getMembers(rock.id).size == 2 }
        await { names() != null && playlists.playlists.value!!.first { it.id == rock.id }.count == 2 }
    }

    @Test
    fun reorderAndSortAreSaved() {
        val songs = PlaylistSongViewModel(app)
        val rock = newPlaylist("Rock")
        // The titles b, c and a on audio 1, 2 and 3 make title sorting differ from both insertion
        // order and its reversal.
        runBlocking { songs.addMembers(rock.id, 3, listOf(member(rock.id, 1, 0, "b"), member(rock.id, 2, 1, "c"), member(rock.id, 3, 2, "a"))) }
        songs.setPlaylistId(rock.id)
        songs.result.watch()
        await { songs.result.value?.size == 3 }
        // Reversing 1, 2, 3 makes 3, 2, 1 the saved order.
        songs.updateOrders(songs.result.value!!.reversed())
        await { songs.result.value?.map { it.audioId } == listOf(3, 2, 1) }
        // Sort 1 gives descending titles c, b, a, which are audio 2, 1, 3, and that sequence
        // becomes the stored order.
        songs.sortData(1)
        await { songs.result.value?.map { it.title } == listOf("c", "b", "a") }
        assertEquals(listOf(2, 1, 3), orderOf(rock.id))
    }

    @Test
    fun favoriteToggle() {
        val share = PlayShareViewModel(app)
        val song = Song(42, 1, "t", "al", "ar", "/m/42.mp3", 1000, 0, 2000)
        // null fills the continuation slot of the block's constructor; the block returns the
        // favorites playlist.
        val fav = runBlocking(block = FavoritePlaylistContinuation(share, null))!!
        // Song 42 starts outside favorites.
        assertFalse(runBlocking(block = MemberOfFavoriteContinuation(share, fav.id, 42, null)))
        share.viewModelScope.launch(block = AddToPlaylistTask(share, SongMembersMapper.toMembers(song, fav.id, share.playlistMemberCount(fav.id)), null))
        share.isFavoriteView.watch()
        // checkFavorite is called on every poll, because a single call may run before the insert
        // has finished.
        await { share.checkFavorite(42); share.isFavoriteView.value == true }
        // The favorites row's stored count follows the member add.
        await { runBlocking { dao.getFavorites()!!.count } == 1 }
        share.viewModelScope.launch(block = RemoveFromPlaylistTask(share, SongMembersMapper.toMembers(song, fav.id, 0), null))
        // Once the removal lands, a later check turns the flag back to false.
        await { share.checkFavorite(42); share.isFavoriteView.value == false }
    }

    @Test
    fun homeCountsAndNoDeviceMediaStore() {
        newPlaylist("Rock")
        val main = MainViewModel(app)
        main.songCount.watch(); main.recentPlaylist.watch(); main.folders.watch()
        // Rock plus Favorites makes the playlist count 2. No media store is installed in this
        // test, so slot 3 reads 0 songs.
        await { main.folders.value != null && main.songCount.value == 2 && main.recentPlaylist.value?.name == "Favorites" }
        assertEquals("0 songs", main.folders.value!![3])
        assertEquals("2 playlists", main.folders.value!![4])
        await { names() == listOf("Favorites", "Rock") }
    }

    @Test
    fun devicePlaylistsAreImported() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The sample folder carries a device playlist, Evening, which the main view model imports
        // with two members.
        MediaStoreProvider.install(TaggedAudio.sampleFolder(tmp.newFolder("Music")))
        val main = MainViewModel(app)
        main.folders.watch()
        await { names() == listOf("Favorites", "Evening") && playlists.playlists.value!![1].count == 2 && main.folders.value != null }
        // In the .m3u's own order
        assertEquals(listOf("Echoes", "Cold Night"), runBlocking { dao.getMembers(playlists.playlists.value!![1].id).map { it.title } })
        // Slot 0 counts the sample folder's songs.
        assertEquals("4 songs", main.folders.value!![0])
    }
}
