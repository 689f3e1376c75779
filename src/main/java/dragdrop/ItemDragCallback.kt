/*
 * Lets ItemTouchHelper move rows one step at a time and reports each step to the adapter through
 * onItemMove. When the row is released, it reports the whole drag once more through
 * onMoveFinished. dragFrom and dragTo carry the drag's first and last positions from the onMove
 * calls to clearView, which resets both to -1.
 */
package dragdrop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.touch.ItemTouchAdapter
import app.touch.ItemTouchViewHolder

/**
 * Drags rows up and down and, when [swipeEnabled], swipes them away, reporting to [adapter].
 * Drags start from the row's handle (the screen calls startDrag), not from a long press.
 */
class ItemDragCallback(private val adapter: ItemTouchAdapter, private val swipeEnabled: Boolean) :
    ItemTouchHelper.Callback() {
    /**
     * -1 means no drag is in progress; the first onMove of each drag sets it.
     */
    private var dragFrom = -1
    private var dragTo = -1

    override fun isLongPressDragEnabled() = false

    override fun isItemViewSwipeEnabled() = swipeEnabled

    /**
     * Up and down allow dragging; START and END allow swiping, which ItemTouchHelper honours only
     * while isItemViewSwipeEnabled returns true.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        // Only the first step records the origin. Dragging row 2 to row 5 calls onMove 2→3, 3→4
        // and 4→5, which leaves dragFrom 2 and dragTo 5.
        if (dragFrom == -1) dragFrom = from
        dragTo = to
        adapter.onItemMove(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            (viewHolder as? ItemTouchViewHolder)?.onItemSelected()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        (viewHolder as? ItemTouchViewHolder)?.onItemClear()
        // A drag that never moved, or that came back to its start (for example 2→3→2), skips
        // onMoveFinished.
        if (dragFrom != -1 && dragFrom != dragTo) {
            adapter.onMoveFinished(dragFrom, dragTo)
        }
        dragFrom = -1
        dragTo = -1
    }
}
