/*
 * Converts a Song into a playlist Members row and back, passing each field by position and
 * switching numeric fields between Long and Int with toInt and toLong.
 */
package com.selrabex.musicplayer.activities

import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.playlist.Members

// this is to create and cast song as members and back.
fun toMembers(song: Song, playlistId: Int, runningIndex: Int): Members {
    // The first argument is null and a fixed 0 sits between duration and the last-modified value;
    // playlistId and runningIndex follow them.
    return Members(
        null, song.title, song.artistName, song.albumName, song.id.toInt(),
        song.albumId.toString(), song.path, song.duration.toInt(), 0,
        song.lastModified.toInt(), playlistId, runningIndex, song.year)
}

/**
 * Reverses toMembers by widening the stored Int values back to Long; albumId, written by toMembers
 * as a string, is turned back with toLong.
 */
fun toSong(members: Members): Song {
    return Song(members.audioId.toLong(), members.albumId.toLong(), members.title,
        members.album, members.artist, members.data, members.duration.toLong(),
        members.dateModified.toLong(), members.year)
}
