/*
 * Playlist queries come in two forms. Suspend functions read or write once, while LiveData getters
 * emit again when the tables change. The default methods at the end only forward to these, so
 * several names share one query, and changing a query changes every alias that forwards to it.
 */
package app.playlist.dao

import androidx.lifecycle.LiveData
import com.selrabex.musicplayer.playlist.Members
import com.selrabex.musicplayer.playlist.Playlist

/**
 * Room DAO over playlist_table and playlist_members, implemented by PlaylistDaoImpl. The default
 * members are the names the view models and repositories call.
 */
interface PlaylistDao {
    suspend fun getAllPlaylists(): MutableList<Playlist>
    fun observePlaylists(): LiveData<List<Playlist>>
    /**
     * Nullable: this gives null when there is no row to return.
     */
    suspend fun getFavorites(): Playlist?
    fun observeFavorites(): LiveData<Playlist>
    /**
     * Neither suspend nor LiveData, so it blocks on the caller's thread.
     */
    fun getPlaylistCount(): Int
    fun observePlaylistCount(): LiveData<Int>
    suspend fun getMembers(playlistId: Int): List<Members>
    fun observeMembers(playlistId: Int): LiveData<List<Members>>
    suspend fun getMemberCount(playlistId: Int): Int
    /**
     * Returns the new row's id.
     */
    suspend fun insertPlaylist(playlist: Playlist): Long
    suspend fun insertMember(member: Members): Long
    /**
     * Returns one row id per member, in list order.
     */
    suspend fun insertMembers(members: List<Members>): List<Long>
    suspend fun deletePlaylist(playlist: Playlist)
    suspend fun updatePlaylist(playlist: Playlist)
    suspend fun updateMembers(members: List<Members>)
    /**
     * Returns the number of rows deleted, which is 0 when the song was not in that playlist.
     */
    suspend fun deleteMemberByAudio(playlistId: Int, audioId: Int): Int
    suspend fun syncMemberCount(playlistId: Int)
    suspend fun updateMemberCount(playlistId: Int)
    suspend fun updateCount(playlistId: Int, count: Int)
    suspend fun getMember(playlistId: Int, audioId: Int): Members?

    fun getPlaylists() = observePlaylists()
    fun getRecentPlaylist() = observeFavorites()
    fun getSongCount() = observePlaylistCount()
    suspend fun getPlaylistNames() = getAllPlaylists()
    suspend fun getMembersFromPlaylist(playlistId: Int) = getMembers(playlistId)
    /**
     * favoritePlaylist and getFavoritesPlaylist both run the same getFavorites query.
     */
    suspend fun favoritePlaylist() = getFavorites()
    suspend fun getFavoritesPlaylist() = getFavorites()
    suspend fun getMemberOfPlaylist(playlistId: Int, audioId: Int) = getMember(playlistId, audioId)
    suspend fun getPlaylistMemberCount(playlistId: Int) = getMemberCount(playlistId)
    /**
     * This is the same query as getPlaylistMemberCount.
     */
    suspend fun getSongCountInPlaylist(playlistId: Int) = getMemberCount(playlistId)
}
