package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemClickCallback;
import ui.adapter.SongItemAdapter;

/**
 * Forwards a row click to the adapter's song-click callback with the item at the holder's current
 * position.
 */
public final class ItemClickListener2 implements View.OnClickListener {
    public final SongItemAdapter.SongViewHolder viewHolder;
    public final SongAdapter adapter;

    public ItemClickListener2(SongItemAdapter.SongViewHolder viewHolder, SongAdapter songAdapter) {
        super();
        this.viewHolder = viewHolder;
        this.adapter = songAdapter;
    }

    @Override
    public final void onClick(View it) {
        RecyclerView.ViewHolder holder = this.viewHolder;
        SongAdapter songAdapter = this.adapter;
        int itemPosition = holder.f();
        // -1 means the holder is no longer bound to a position (for example during removal), so
        // the click is ignored.
        if (itemPosition != -1) {

            Object obj = songAdapter.getItem(itemPosition);
            ItemClickCallback songClick = songAdapter.onSongClick;
            songClick.onItemClick(obj, itemPosition);

        }
    }
}
