/*
 * Shows songs as rows with title, artist, duration and album art, backed by a diffing base adapter
 * keyed on song id. onCreateViewHolder wires tap, long-press and overflow-button listeners once
 * per holder, each given this adapter and the holder. onBindViewHolder then fills the row from
 * getItem and the base adapter's selection flag for that position. The selection flag swaps two
 * views so that only one of them is visible at a time.
 */
package ui.adapter

import android.content.ContentUris
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.MoreClickListener
import app.ui.ItemClickListener
import app.ui.ItemLongClickListener
import ui.adapter.SongClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import ui.binding.SongRowBinding
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import java.util.ArrayList

class SongListAdapter(songClickListener: SongClickListener) :
    BaseListAdapter<Song, SongListAdapter.SongViewHolder>(SongDiffCallback) {

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val song = getItem(position)
        val isSelected = isItemSelected(position)
        holder.bind(song, isSelected)
    }

    @JvmField val clickListener = songClickListener

    private val songList = ArrayList<Song>()

    class SongViewHolder(val binding: SongRowBinding) : RecyclerView.ViewHolder(binding.a as ConstraintLayout) {

        fun bind(song: Song, isSelected: Boolean) {

            (binding.g as TextView).text = song.title
            (binding.e as TextView).text = song.artistName
            (binding.h as TextView).text = song.time

            // Album art is addressed through the media store's album-art content URI with the
            // song's album id appended.
            val folder = ContentUris.withAppendedId(
                Uri.parse("content://media/external/audio/albumart"),
                song.albumId
            )
            val albumArtImage = binding.f_3 as ImageView
            val request = Glide.with(albumArtImage.context).load(folder)
            request.error(Glide.with(albumArtImage.context).load(R.drawable.ic_audiotrack_white_48dp))
            // Using lastModified as the cache signature makes Glide treat a changed file as a new
            // image rather than reuse the cached one. The target size is taken from the image
            // view's current dimensions.
            request.apply(RequestOptions().signature(ObjectKey(song.lastModified))
                .override(albumArtImage.width, albumArtImage.height)).into(albumArtImage)

            (binding.d as View).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            (binding.b as ImageButton).visibility = if (isSelected) View.INVISIBLE  else View.VISIBLE
        }
    }


    // Return a new holder instance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        // Inflate the layout.
        val binding = SongRowBinding.a(LayoutInflater.from(parent.context), parent)
        val viewHolder = SongViewHolder(binding)
        (binding.a as ConstraintLayout).setOnClickListener(ItemClickListener(3, this, viewHolder))
        (binding.a as ConstraintLayout).setOnLongClickListener(ItemLongClickListener(viewHolder, this, 1))
        (binding.b as ImageButton).setOnClickListener(MoreClickListener(viewHolder, 3, this))
        return viewHolder
    }

    /**
     * Returns the song at an adapter position from the base adapter's current list, so callers
     * should use a fresh position after each list update.
     */
    fun getSongAt(position: Int): Song {
        return getItem(position)
    }
}
