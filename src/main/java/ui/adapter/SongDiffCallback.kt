package ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selrabex.musicplayer.customclass.Song

/**
 * Lets the list adapters compute minimal updates when a new song list is submitted.
 */
object SongDiffCallback : DiffUtil.ItemCallback<Song>() {

    /**
     * Matching ids mark the same song, even if its fields changed.
     */
    override fun areItemsTheSame(oldItem: Song, newItem: Song): Boolean {
        // In addition to checking the id, you can also check other params
        // in case the api doesn't have id field
        return oldItem.id == newItem.id
    }

    /**
     * Uses Song equality, so a row is redrawn only when that equality reports a difference.
     */
    override fun areContentsTheSame(oldItem: Song, newItem: Song): Boolean {

        // This method is only called if areItemsTheSame(oldItem, newItem) returns `true`
        // for these items.
        // So if id of oldItem and newItem is same then compare other important properties to
        // find whether or not contents are same.
        return oldItem == newItem
    }
}
