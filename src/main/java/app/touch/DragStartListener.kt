package app.touch

import androidx.recyclerview.widget.RecyclerView

/** The screen behind a reorderable list: starts a drag from a row's handle and hears of changes. */
interface DragStartListener {
    fun startDrag(viewHolder: RecyclerView.ViewHolder)

    fun resetIds()
}
