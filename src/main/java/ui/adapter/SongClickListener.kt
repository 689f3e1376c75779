package ui.adapter

import android.view.View
import com.selrabex.musicplayer.customclass.Song

/**
 * Row events of the song lists: a tap plays the list from the position, a long press selects, and
 * the more button opens the song's options.
 */
interface SongClickListener {
    /**
     * position indexes into list, the list that playback starts from.
     */
    fun onSongClick(list: ArrayList<Song>, position: Int)

    fun onSongLongClick(song: Song, position: Int)

    fun onSongMenuClick(view: View, song: Song)
}
