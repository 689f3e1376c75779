/*
 * Click handler for a song row. It fetches the item at the holder's current bound position from a
 * SongAdapter and calls the adapter's song-click callback with that item and its position.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import ui.adapter.SongListAdapter;

public final class SongRowClickListener implements View.OnClickListener {
    public final SongListAdapter.SongViewHolder viewHolder;
    public final SongAdapter adapter;

    public SongRowClickListener(SongListAdapter.SongViewHolder viewHolder, SongAdapter adapter) {
        super();
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        int itemPosition = viewHolder.getBindingAdapterPosition();
        if (itemPosition != RecyclerView.NO_POSITION) {

            Object song = adapter.getItem(itemPosition);
            Function2 onSongClick = adapter.getOnSongClick();
            // The two-argument Kotlin function receives the position boxed as an Integer.
            onSongClick.invoke(song, itemPosition);

        }
    }
}
