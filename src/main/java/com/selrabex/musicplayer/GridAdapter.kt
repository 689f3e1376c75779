/*
 * Shows a RecyclerView grid whose first row is a header and whose other rows show a label, icon
 * and subtitle. The row count comes from subtitles, but labels and icons are read at the same
 * adapter position, so both arrays must be at least as long as subtitles. Callers replace
 * subtitles and then call refreshItems or updateItem to redraw. Click listeners are attached once,
 * when each view holder is created, not on every bind.
 */
package com.selrabex.musicplayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.SwitchClickListener
import ui.adapter.GridHeaderClickListener
import com.selrabex.musicplayer.playlist.Playlist

class GridAdapter(
    activity: FragmentActivity,
    listener: GridClickListener,
    val labels: Array<String>,
    val icons: IntArray
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface GridClickListener {
        fun onItemClick(position: Int)
    }

    var subtitles: Array<String> = arrayOf()
    val context: Context
    @JvmField val listener: GridClickListener
    var selectedPlaylist: Playlist? = null

    init {
        this.context = activity
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder : GridViewHolder
        // View type 0, given only to position 0, inflates the header layout; every other position
        // inflates the grid item layout.
        if(viewType == 0){
            val view = LayoutInflater.from(parent.context).inflate(R.layout.grid_header, parent, false)
            view.setOnClickListener(GridHeaderClickListener(3, this))
            holder = GridViewHolder(view)

        }else{
            val view = LayoutInflater.from(parent.context).inflate(R.layout.main_grid, parent, false)
            holder = GridViewHolder(view)
            // Unlike the header listener, this one also receives the holder it is attached to.
            view.setOnClickListener(SwitchClickListener(0, this, holder))
        }
        return holder
    }

    // Binds the items main views to the view holder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as GridViewHolder
        val viewType = getItemViewType(position)
        if(viewType == 0)
            // The header row reads only subtitles[0], so labels[0] and icons[0] are never shown.
            holder.headerView?.text = subtitles[position]
        else{
            // Item rows index all three arrays directly, so position 3 shows labels[3], icons[3]
            // and subtitles[3].
            holder.titleView?.text = labels[position]
            holder.iconView?.setImageResource(icons[position])
            holder.subtitleView?.text = subtitles[position]
        }
    }

    // The number of items follows the subtitles array
    override fun getItemCount(): Int {
        return subtitles.size
    }


    fun refreshItems() = notifyDataSetChanged()

    fun updateItem(position: Int) = notifyItemChanged(position)

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }
    /**
     * Views of a grid item or of the header
     *
     * */
    class GridViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is nullable because findViewById returns null for an ID the inflated layout
         * lacks; the safe calls in onBindViewHolder then leave that view untouched.
         */
        val titleView: TextView?
        val subtitleView: TextView?
        val iconView: AppCompatImageView?
        val headerView: TextView?
        init {
            titleView = view.findViewById(R.id.textView)
            subtitleView = view.findViewById(R.id.textView2)
            headerView = view.findViewById(R.id.textView6)
            iconView = view.findViewById(R.id.imageView)
        }
    }



}
