/*
 * Shows the media session's play queue as a diffed list whose rows can be dragged, swiped away and
 * marked as playing. Binding reads the list submitted to ListAdapter, while drag and swipe edit
 * queueItems in place. After an edit, a copy of queueItems is submitted so the two lists agree.
 * Edits are passed to QueueActionListener and happen only while isEditable returns true.
 */
package app.ui

import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.touch.DragStartListener
import app.touch.ItemTouchAdapter
import app.touch.ItemTouchViewHolder
import com.selrabex.musicplayer.R
import ui.binding.QueueRowBinding
import java.util.Collections

class QueueAdapter(
    @JvmField
    val mDragStartListener: DragStartListener,
    @JvmField
    val listener: QueueActionListener
) : ListAdapter<MediaSessionCompat.QueueItem, QueueAdapter.QueueViewHolder>(QueueDiffCallback), ItemTouchAdapter {
    interface QueueActionListener {
        fun onItemSelected(item: MediaSessionCompat.QueueItem)
        fun onItemClicked(position: Int)
        fun isEditable(): Boolean
        fun moveItem(fromPosition: Int, toPosition: Int)
        fun removeItem(position: Int)
    }

    @JvmField
    var queueItems: ArrayList<MediaSessionCompat.QueueItem> = ArrayList()
    @JvmField
    var draggedItem: MediaSessionCompat.QueueItem? = null
    @JvmField
    var currentPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueueViewHolder {
        val binding =
            QueueRowBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.queue_row, parent, false))
        val holder = QueueViewHolder(binding)

        binding.root.setOnClickListener(MultiClickListener(holder, this, 1))
        binding.albumThumbnail.setOnTouchListener(ItemTouchListener(this,holder))
        binding.imageButtonMore.setOnClickListener(ThemeClickListener(1, this, holder))

        return holder
    }

    class QueueViewHolder(
        val binding: QueueRowBinding,
        ) : RecyclerView.ViewHolder(binding.root), ItemTouchViewHolder {
        override fun onItemClear() {
            itemView.alpha = 1.0f
        }

        override fun onItemSelected() {
            itemView.alpha = 0.5f
        }
    }

    object QueueDiffCallback : DiffUtil.ItemCallback<MediaSessionCompat.QueueItem>() {
        override fun areItemsTheSame(oldItem: MediaSessionCompat.QueueItem, newItem: MediaSessionCompat.QueueItem): Boolean {
            // An item counts as the same only when both queueId and title match. An item whose
            // title changes under the same id is therefore treated as removed and inserted, not
            // changed.
            return oldItem.queueId == newItem.queueId && oldItem.description.title == newItem.description.title
        }

        override fun areContentsTheSame(oldItem: MediaSessionCompat.QueueItem, newItem: MediaSessionCompat.QueueItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: QueueViewHolder, position: Int) {
        val queue = getItem(position)
        val isSel = currentPosition == position
        holder.binding.apply {
            albumText.text = queue.description.title
            albumTextNum.text = queue.description.subtitle
            indicator.apply {
                // Both branches set every field because holders are reused. With currentPosition
                // 2, row 2 is visible with duration 100, and rows 0, 1 and 3 are stopped and
                // hidden with duration 1000.
                if(isSel){
                    stopped = false
                    duration = 100
                    visibility = View.VISIBLE
                    invalidate()
                }else{
                    stopped = true
                    duration = 1000
                    visibility = View.INVISIBLE
                    invalidate()
                }
            }
        }
    }

    /** The drag, swipe and click handlers read rows from queueItems: keep it the list shown. */
    fun update(list: List<MediaSessionCompat.QueueItem>) {
        // Copies, so later swaps and removals here leave the caller's list alone. This does not
        // call submitList, so what is shown changes only through a separate submit.
        queueItems = ArrayList(list)
    }

    fun setCurrentPosition(position: Int) {
        Log.d("r","setCurrentPosition: $position")
        // The old row is redrawn so its indicator stops, then the new row so its indicator starts.
        // Both calls are needed because the indicator is set only in onBindViewHolder.
        notifyItemChanged(currentPosition)
        currentPosition = position
        notifyItemChanged(currentPosition)
    }

    override fun onMoveFinished(fromPosition: Int, toPosition: Int) {
        if(listener.isEditable()){
            listener.moveItem(toPosition, fromPosition)
            // The drag moved only the rows: they go back, and a copy of queueItems is submitted,
            // whose diff moves them again, so the list that binding reads holds the new order too.
            notifyItemMoved(toPosition, fromPosition)
            submitList(ArrayList(queueItems))
            // Keep the playing marker on the item that was dragged
            val index = queueItems.indexOf(draggedItem)
            // indexOf returns -1 when draggedItem is null or no longer in the list, and in that
            // case the marker stays where it was.
            if (index != -1) {
                currentPosition = index
            }
        }
    }

    /**
     * Called for each step of a drag. It only reorders local rows, and the listener and the
     * submitted list are told once, in onMoveFinished.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if(listener.isEditable()){
            // Each step swaps the two given rows. A drag reported as steps (0,1) then (1,2)
            // carries the row at 0 to position 2, one place at a time.
            Collections.swap(queueItems, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    override fun onItemDismiss(position: Int) {
        if(listener.isEditable()){
            queueItems.removeAt(position)
            listener.removeItem(position)
            // A copy is submitted so later in-place edits of queueItems do not change the list the
            // adapter diffs against.
            submitList(ArrayList(queueItems))
        }else{
            // Swipe not allowed: redraw the row in place
            notifyItemChanged(position)
        }
    }
}
