/*
 * Shows Playlist items as view-bound rows with a name, a song count and an icon, and diffs lists
 * first by id, then by name and count. Row clicks and more-button clicks are wired once per holder
 * to listener objects that receive the adapter and the holder.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.databinding.PlaylistItemBinding
import com.selrabex.musicplayer.playlist.Playlist

class PlaylistAdapter(
    @JvmField val onItemClick: (View, Playlist) -> Unit,
    @JvmField val onMoreClick: (Playlist) -> Unit
) : ListAdapter<Playlist, RecyclerView.ViewHolder>(PlaylistDiffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val playlistViewHolder = holder as PlaylistViewHolder
        val playlist = getItem(position)
        playlistViewHolder.binding.run {
            this.name.text = playlist.name
            // Count text is the number followed directly by the songs string, with no singular
            // form.
            this.count.text = playlist.count.toString() + this.name.resources.getString(R.string.songs)
            // Only a playlist named exactly "Favorites" gets the heart icon. Any other name,
            // including a different casing, gets the queue icon.
            if ("Favorites" == playlist.name) {
                this.icon.setImageResource(R.drawable.ic_favorite)
            } else {
                this.icon.setImageResource(R.drawable.ic_queue_music)
            }
        }

    }


    object PlaylistDiffCallback : DiffUtil.ItemCallback<Playlist>() {
        override fun areItemsTheSame(oldItem: Playlist, newItem: Playlist): Boolean {
            // Identity is the id alone, so a renamed playlist animates as a change rather than as
            // a removal and an insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Playlist, newItem: Playlist): Boolean {
            // Name and count are compared, so a change in either rebinds the row.
            return oldItem.name == newItem.name && oldItem.count == newItem.count
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = PlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val playlistViewHolder = PlaylistViewHolder(view)
        view.root.setOnClickListener(ThemeClickListener(2, this, playlistViewHolder))
        view.moreButton.setOnClickListener(ItemClickListener(2, this, playlistViewHolder))
        return playlistViewHolder
    }

    class PlaylistViewHolder(val binding: PlaylistItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
