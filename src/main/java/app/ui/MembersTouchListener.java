/*
 * Touch handler that starts dragging this song-list row through the adapter's drag listener as
 * soon as a finger goes down on it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class MembersTouchListener implements View.OnTouchListener {
    public final SongListAdapter adapter;
    public final SongListAdapter.SongViewHolder viewHolder;

    public MembersTouchListener(SongListAdapter.SongViewHolder viewHolder, SongListAdapter songListAdapter) {
        super();
        this.adapter = songListAdapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View it, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            adapter.mDragStartListener.startDrag(viewHolder);
        }

        // The event is not consumed, so clicks and other handlers still get it.
        return false;
    }
}
