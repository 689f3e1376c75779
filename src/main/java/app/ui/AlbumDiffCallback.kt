/*
 * Treats two albums as the same row when their ids match, and as needing no rebind only when the
 * whole objects are equal.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.selrabex.musicplayer.customclass.Album

object AlbumDiffCallback : DiffUtil.ItemCallback<Album>(){
    override fun areItemsTheSame(oldItem: Album, newItem: Album): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Album, newItem: Album): Boolean {
        return oldItem == newItem
    }
}
