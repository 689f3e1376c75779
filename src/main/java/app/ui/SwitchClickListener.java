/*
 * Handles clicks on grid items and on a multi-select song list, chosen by the type tag. A value of
 * 0 forwards the grid position to the grid adapter's listener; any other value toggles selection
 * of that song row. Clicks on a holder at NO_POSITION are ignored.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.musicplayer.GridAdapter;

import ui.adapter.MultiSelectSongAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * A value of 0 expects GridAdapter with GridViewHolder; any other value expects
     * MultiSelectSongAdapter with MultiSelectViewHolder.
     */
    public final int type;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder viewHolder;
    public SwitchClickListener(int _type, RecyclerView.Adapter _owner,
                                               RecyclerView.ViewHolder _viewHolder) {
        type = _type;
        viewHolder = _viewHolder;
        owner = _owner;
    }

    @Override
    public final void onClick(View v)

    {
        switch (type) {
            case 0: {
                final GridAdapter.GridViewHolder viewHolder =
                        (GridAdapter.GridViewHolder) this.viewHolder;
                GridAdapter adapter = (GridAdapter) owner;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int itemPosition = viewHolder.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    GridAdapter.GridClickListener listener = adapter.listener;
                    // Every branch passes the position unchanged to onItemClick, so position 4
                    // reaches the listener as 4, the same way position 0 arrives as 0.
                    if (itemPosition == 3) {
                        listener.onItemClick(itemPosition);
                    } else if (itemPosition == 4) {
                        listener.onItemClick(itemPosition);
                    } else if (itemPosition == 5) {
                        listener.onItemClick(itemPosition);
                    } else {
                        listener.onItemClick(itemPosition);
                    }
                }
                break;
            }
            default: {
                MultiSelectSongAdapter.MultiSelectViewHolder viewHolder =
                        (MultiSelectSongAdapter.MultiSelectViewHolder) this.viewHolder;
                MultiSelectSongAdapter adapter = (MultiSelectSongAdapter) owner;
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // This holder reads its absolute position, not its binding position as the other holders do.
                int itemPosition = viewHolder.getAbsoluteAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    // Selection is keyed by the absolute position read above.
                    adapter.toggleSelection(itemPosition);
                }
                break;
            }
        }
    }
}
