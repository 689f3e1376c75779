package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Starts a drag on touch-down and remembers the queue item at the adapter's current position.
 */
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
        QueueAdapter queueAdapter = this.adapter;
        QueueAdapter.QueueViewHolder holder = this.viewHolder;
        // Action 0 is MotionEvent.ACTION_DOWN.
        if (event.getAction() == 0) {
            int pos = queueAdapter.currentPosition;
            if (pos != -1) {
                // remember the item that is about to be dragged
                queueAdapter.draggedItem = queueAdapter.queueItems.get(pos);
            }

            queueAdapter.mDragStartListener.startDrag(holder);
        }

        // Returns false so the touch still reaches the view's other handlers.
        return false;
    }
}
