/*
 * Touch handler for a queue row's drag control. On a finger-down it records the queue item being
 * dragged and asks the adapter's drag listener to start dragging this holder.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchListener implements View.OnTouchListener {
    public final QueueAdapter adapter;
    public final QueueAdapter.QueueViewHolder viewHolder;

    public ItemTouchListener(QueueAdapter queueAdapter, QueueAdapter.QueueViewHolder queueViewHolder) {
        super();
        this.adapter = queueAdapter;
        this.viewHolder = queueViewHolder;
    }

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The item comes from the adapter's currentPosition, not from this holder's own bound
            // position.
            int pos = adapter.currentPosition;
            if (pos != RecyclerView.NO_POSITION) {
                // remember the item that is about to be dragged
                adapter.draggedItem = adapter.queueItems.get(pos);
            }

            adapter.mDragStartListener.startDrag(viewHolder);
        }

        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false;
    }
}
