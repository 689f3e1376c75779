/*
 * Treats two artists as the same row when their ids match, and as needing no rebind only when the
 * whole objects are equal.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import com.selrabex.musicplayer.customclass.Artist

object ArtistDiffCallback: DiffUtil.ItemCallback<Artist>() {
    override fun areItemsTheSame(oldItem: Artist, newItem: Artist): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Artist, newItem: Artist): Boolean {
        return oldItem == newItem
    }
}
