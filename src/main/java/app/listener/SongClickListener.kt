package app.listener

import com.selrabex.musicplayer.playlist.Members

/** A playlist's songs screen: plays from a tapped song and opens a song's sheet. */
interface SongClickListener {
    fun onSongSelected(songs: ArrayList<Members>, position: Int)

    fun openAddSongs(members: Members)

    /** The row click listener's name for [onSongSelected]. */
    fun onSongClick(songs: ArrayList<Members>, position: Int) = onSongSelected(songs, position)

    /** The more button's name for [openAddSongs]. */
    fun onMemberClick(members: Members) = openAddSongs(members)
}
