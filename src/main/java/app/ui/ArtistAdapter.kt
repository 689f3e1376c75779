/*
 * Shows artists in a RecyclerView, each row with a name, a fixed artist icon, album and song
 * counts, and a menu button. BaseListAdapter diffs the rows through ArtistDiffCallback. Click,
 * long-click and menu listeners are attached once, when each holder is created. Binding then only
 * refreshes the text, the image, and the two views whose visibility depends on selection.
 * ArtistClickListener declares the callbacks that the host passes in through the constructor.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ui.binding.ArtistRowBinding
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Artist
import app.common.MoreClickListener
import ui.adapter.BaseListAdapter

class ArtistAdapter(val artistClickListener: ArtistClickListener) :
    BaseListAdapter<Artist, ViewHolder>(ArtistDiffCallback)
{
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int) = with(ArtistRowBinding.a(
        LayoutInflater.from(parent.context), parent)){
        // Listeners are wired here, not in onBindViewHolder, so a recycled row keeps its
        // listeners. Each listener gets the holder and this adapter, and is given 0 or 1 as an
        // argument.
        ArtistViewHolder(this).apply {
            (this@with.a as ConstraintLayout).setOnClickListener(ItemClickListener(0, this@ArtistAdapter, this))
            (this@with.a as ConstraintLayout).setOnLongClickListener(ItemLongClickListener(this, this@ArtistAdapter, 0))
            (this@with.e as ImageButton).setOnClickListener(MoreClickListener(this, 1, this@ArtistAdapter))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with((holder as ArtistViewHolder).binding){
            val item = getItem(position)
            // Selection drives two opposite visibilities below: f_3 shows only on selected rows,
            // and the button e shows only on unselected ones.
            val isSelected = isSelected(position)
            (b as TextView).text = item.name
            // The icon is requested as a square sized to the view's current height; for example, a
            // view 48px high asks Glide for a 48x48 image.
            Glide.with((d as ImageView).context).load(R.drawable.artist_icon).apply(RequestOptions.overrideOf((d as ImageView).height, (d as ImageView).height)).into(d as ImageView)
            (f_3 as View).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            (c as TextView).text = "${item.albumCount} Albums | ${item.songCount} Songs"
            (e as ImageButton).visibility = if (isSelected) View.INVISIBLE else View.VISIBLE // hide the menu button on selected items
        }
    }

    /**
     * The holder keeps the whole binding so that onBindViewHolder can reach every row view without
     * looking them up again.
     */
    class ArtistViewHolder(val binding: ArtistRowBinding) : ViewHolder(binding.a as ConstraintLayout)
    interface ArtistClickListener {
        fun onArtistClick(position: Int)
        /**
         * Besides the position, the menu callback carries the artist's name and id.
         */
        fun onArtistMenuClick(position: Int, primaryName: String, artistId: Long)
        /**
         * Unlike the other two callbacks, this one takes the position as a Long.
         */
        fun onArtistLongClick(position: Long)
    }
}
