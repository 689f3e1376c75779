package app.listener

import com.selrabex.musicplayer.playlist.Members

/** A playlist's songs screen: plays from a tapped song and opens a song's sheet. */
interface SongClickListener {
    /**
     * position indexes into songs, the list that playback starts from.
     */
    fun onSongSelected(songs: ArrayList<Members>, position: Int)

    fun onMemberClick(members: Members)
}
