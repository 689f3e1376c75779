package com.selrabex.musicplayer.activities

import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.playlist.Members

/**
 * The song/member casts under the object name the screens call (Java statically): a song becomes
 * a member of playlistId at position runningIndex.
 */
object SongMembersMapper {
    /**
     * Qualifying the call picks the package-level toMembers; unqualified, it would resolve to this
     * member and call itself without end.
     */
    @JvmStatic
    fun toMembers(song: Song, playlistId: Int, runningIndex: Int): Members =
        com.selrabex.musicplayer.activities.toMembers(song, playlistId, runningIndex)

    @JvmStatic
    fun toSong(members: Members): Song = com.selrabex.musicplayer.activities.toSong(members)
}

/** A playlist member back as a song, as the playlist screens call it. */
fun Members.toSong(): Song = toSong(this)
