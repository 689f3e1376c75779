/*
 * Shows a playlist's Members as rows with title, artist and formatted duration, and lets the user
 * drag rows to reorder them. Each drag step swaps entries of the public songs list in place and
 * moves the rows. When a drag or a swipe ends, the adapter only calls resetIds on the
 * DragStartListener.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listener.SongClickListener
import app.touch.DragStartListener
import app.touch.ItemTouchAdapter
import app.touch.ItemTouchViewHolder
import ui.binding.SongRowBinding
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.playlist.Members
import java.util.Collections

class SongListAdapter(
    @JvmField val songClickListener: SongClickListener,
    @JvmField val mDragStartListener: DragStartListener
) : RecyclerView.Adapter<SongListAdapter.SongViewHolder>(), ItemTouchAdapter {

    /**
     * Read directly by binding and reordered in place by onItemMove, so any code that shares this
     * list sees the new order.
     */
    @JvmField var songs: ArrayList<Members> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongViewHolder {
        val binding = SongRowBinding.a(LayoutInflater.from(parent.context), parent)
        val holder = SongViewHolder(binding)

        (binding.a as ConstraintLayout).setOnClickListener(ItemClickListener(1, this, holder))

        (binding.b as ImageButton).setOnClickListener(MembersClickListener(holder, this))

        (binding.f_3 as ImageView).setOnTouchListener(MembersTouchListener(holder, this))
        return holder
    }

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        val members = songs[position]
        holder.binding.apply {
            (g as TextView).text = members.title
            (e as TextView).text = members.artist
            (h as TextView).text = SongActions.formatDuration(members.duration.toLong())
        }
    }

    class SongViewHolder(
        val binding: SongRowBinding
    ) : RecyclerView.ViewHolder(binding.a as ConstraintLayout), ItemTouchViewHolder {
        /**
         * The reorder icon is the same for every song, so it is set once per holder rather than on
         * each bind.
         */
        init {
            (binding.f_3 as ImageView).setImageResource(R.drawable.ic_reorder_black_24dp)
        }

        /**
         * A dragged row is dimmed to half alpha while selected. Full alpha is restored on clear so
         * that a reused holder does not stay dim.
         */
        override fun onItemClear() {
            itemView.alpha = 1.0f
        }

        override fun onItemSelected() {
            itemView.alpha = 0.5f
        }
    }
    override fun getItemCount(): Int {
        return songs.size
    }

    override fun onMoveFinished(fromPosition: Int, toPosition: Int) {
        mDragStartListener.resetIds()
    }

    override fun onItemDismiss(position: Int){
        mDragStartListener.resetIds()
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(songs, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }
}
