package app.repository

import org.robolectric.android.controller.ActivityController
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selrabex.musicplayer.playlist.Members
import com.selrabex.musicplayer.playlist.Playlist
import com.selrabex.musicplayer.playlist.PlaylistDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each field is derived from audioId, so different songs never collide. For audioId 7: title t7,
 * path /m/7.mp3, last value 2007.
 */
fun member(playlistId: Int, audioId: Int, order: Int, title: String = "t$audioId") =
    Members(null, title, "ar$audioId", "al$audioId", audioId, "1", "/m/$audioId.mp3", 1000, 1, 0, playlistId, order, 2000 + audioId)

/** Runs the main looper until cond holds (Room works on its own threads and posts back). */
fun await(cond: () -> Boolean) {
    // Polls for up to 30 s in 10 ms steps. The looper is idled each round so that results posted
    // back by Room are delivered.
    val deadline = System.currentTimeMillis() + 30_000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        Thread.sleep(10)
    }
    // Once the deadline passes, the condition is checked one last time and the test fails with a
    // message.
    assertTrue("condition not met", cond())
}

/**
 * Shared by every test in the process. endTestWork empties it.
 */
private val openedActivities = mutableListOf<ActivityController<*>>()

/** Keeps the activity for [endTestWork]. */
fun <T : ActivityController<*>> T.tracked(): T = also { openedActivities += it }

/**
 * Ends the activities a test opened and Glide's loads, so that no late result of their background work reaches the
 * next test.
 */
fun endTestWork() {
    // runCatching keeps one activity that refuses pause, stop or destroy from leaving the others
    // running.
    openedActivities.forEach { runCatching { it.pause().stop().destroy() } }
    openedActivities.clear()
    // Idled before and after Glide's teardown so that work posted by both runs now, not during the
    // next test.
    shadowOf(Looper.getMainLooper()).idle()
    com.bumptech.glide.Glide.tearDown()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A fresh playlist database for each test; lifecycle's view-model factory is dropped too. Both are process-wide
 * statics that would keep the first test's Application and its preferences.
 */
fun freshDatabase() {
    // Closed before the reference is dropped, so the old connection does not stay open behind the
    // new instance.
    PlaylistDatabase.instance?.close()
    PlaylistDatabase.instance = null
    // Reflection is needed because the field is private. The name must match the lifecycle library
    // in use.
    androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}

@RunWith(RobolectricTestRunner::class)
class PlaylistRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var repo: PlaylistRepository
    private val dao get() = repo.playlistDao

    @Before
    fun setUp() {
        freshDatabase()
        // Built after freshDatabase so that it opens a new instance, not the previous test's.
        repo = PlaylistRepository(app)
    }

    @Test
    fun aSecondPlaylistWithTheSameNameIsIgnored() = runBlocking {
        val id = dao.insertPlaylist(Playlist("Rock", 0))
        // -1 means the second insert was ignored. The list then holds only the first row, with its
        // id.
        assertEquals(-1L, dao.insertPlaylist(Playlist("Rock", 0)))
        assertEquals(listOf(Playlist("Rock", 0, id.toInt())), dao.getAllPlaylists())
    }

    @Test
    fun memberCountFollowsAddsAndRemovals() = runBlocking {
        val id = dao.insertPlaylist(Playlist("Rock", 0)).toInt()
        // Songs 1 and 2 give a count of 2. Song 2 again leaves it at 2. Song 3 makes 3. Deleting
        // song 1 twice leaves 2, because the second delete changes nothing.
        repo.addMembersToPlaylist(id, 2, listOf(member(id, 1, 0), member(id, 2, 1)))
        // the same song again is ignored and not counted
        repo.addMembersToPlaylist(id, 3, listOf(member(id, 2, 2)))
        assertEquals(2, dao.getAllPlaylists()[0].count)
        repo.addMemberToPlaylist(member(id, 3, 2))
        assertEquals(3, dao.getAllPlaylists()[0].count)
        repo.deleteMember(member(id, 1, 0))
        repo.deleteMember(member(id, 1, 0))
        assertEquals(2, dao.getAllPlaylists()[0].count)
        // Read back in play order: song 2 at 1, then song 3 at 2.
        assertEquals(listOf(2, 3), dao.getMembers(id).map { it.audioId })
        assertEquals(2, dao.getMemberCount(id))
    }

    @Test
    fun savedOrderIsTheReadOrder() = runBlocking {
        val id = dao.insertPlaylist(Playlist("Rock", 0)).toInt()
        repo.addMembersToPlaylist(id, 3, listOf(member(id, 1, 0), member(id, 2, 1), member(id, 3, 2)))
        // Reversed and renumbered 0 to 2, so song 3 gets order 0. The read must then return 3, 2,
        // 1.
        val moved = dao.getMembers(id).reversed()
        moved.forEachIndexed { i, m -> m.playOrder = i }
        repo.updateOrders(moved)
        assertEquals(listOf(3, 2, 1), dao.getMembers(id).map { it.audioId })
    }

    @Test
    fun liveMembersRefreshOnChange() {
        val id = runBlocking { dao.insertPlaylist(Playlist("Rock", 0)).toInt() }
        val live = repo.getSongsByPlaylistId(id)
        // observeForever keeps the LiveData active without a lifecycle, so it loads and refreshes.
        live.observeForever {}
        // Waits for the first, empty value before adding. The later match then proves a refresh,
        // not the first load.
        await { live.value == emptyList<Members>() }
        runBlocking { repo.addMembersToPlaylist(id, 1, listOf(member(id, 7, 0))) }
        await { live.value?.map { it.audioId } == listOf(7) }
    }

    @Test
    fun reopeningValidatesTheSchemaAndKeepsTheData() = runBlocking {
        dao.insertPlaylist(Playlist("Rock", 0))
        // without Room's identity row the open checks every table and index against the schema
        PlaylistDatabase.instance!!.openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
        // Drops the instance so that the next repository opens the file again and runs that check.
        freshDatabase()
        repo = PlaylistRepository(app)
        assertEquals(listOf("Rock"), dao.getAllPlaylists().map { it.name })
    }
}
