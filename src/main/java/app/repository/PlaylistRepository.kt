package app.repository

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.playlist.dao.PlaylistDao
import com.selrabex.musicplayer.playlist.Members
import com.selrabex.musicplayer.playlist.Playlist
import com.selrabex.musicplayer.playlist.PlaylistDatabase

class PlaylistRepository(application: Application) {

    /**
     * Singleton Pattern for the Database
     */

    val playlistDao: PlaylistDao

    /**
     * Creates the shared database on first use; the null check is repeated inside the lock, so two
     * threads arriving together build one instance.
     */
    init {
        val applicationContext = application.applicationContext
        if (PlaylistDatabase.instance == null) {
            synchronized(PlaylistDatabase::class) {

                if (PlaylistDatabase.instance == null) PlaylistDatabase.instance = Room.databaseBuilder(
                    applicationContext.applicationContext,
                    PlaylistDatabase::class.java,
                    "playlist_database",
                ).fallbackToDestructiveMigration()
                    .build()
            }
        }
        val playlistDatabase = PlaylistDatabase.instance
        // Throws if the database instance is still null here.
        playlistDao = playlistDatabase!!.getPlaylistDao()

    }

    /**
     * Adds a member to a playlist
     * @param members
     */
    suspend fun addMemberToPlaylist(members: Members) {

        val value = playlistDao.insertMember(members)

        // An insert result of -1 means the row was not added, so the stored member count is left
        // alone.
        if (value == -1L) return

        playlistDao.updateMemberCount(members.playlistId);
    }

    /**
     * count is the number of members the caller intends to add; rows the insert returned as -1 are
     * subtracted, so with 5 members and 2 rejected the playlist count is updated by 3.
     */
    suspend fun addMembersToPlaylist(playlistId: Int, count: Int, members: List<Members>) {
        val value = playlistDao.insertMembers(members)
        var rejectedCount = 0
        for (l: Long in value) {
            if (l == -1L) rejectedCount++;
        }
        Log.d("TAGPlay", "addMembersToPlaylist: $rejectedCount count $count")

        val result = playlistDao.updateCount(playlistId, count - rejectedCount);

        Log.d("TAGPlay", "addMembersToPlaylist: value $result")

    }

    /**
     * Deletes a member from a playlist
     * @param member
     */


    suspend fun deleteMember(member: Members) {

        val playlistId = member.playlistId
        val audioId = member.audioId

        // Deletion by playlist and audio id together, so the same song stays in other playlists.
        val value = playlistDao.deleteMemberByAudio(playlistId, audioId)

        // Only continue when exactly one row was deleted
        if (value != 1) return;

        // Updates the member count of the playlist
        playlistDao.syncMemberCount(playlistId)
    }

    suspend fun insertPlaylist(playlist: Playlist) = playlistDao.insertPlaylist(playlist)

    suspend fun updatePlaylist(playlist: Playlist) = playlistDao.updatePlaylist(playlist)

    suspend fun updateOrders(members: List<Members>) = playlistDao.updateMembers(members)

    fun getSongsByPlaylistId(playlistId: Int): LiveData<List<Members>> = playlistDao.observeMembers(playlistId)

}
