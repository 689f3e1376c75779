/*
 * Handles clicks in album, queue and song rows, picking the adapter by the type tag: 0 is the
 * album more menu, 1 is a queue item, and any other value is the song adapter menu. Each branch
 * reads the holder's binding position and does nothing when it is NO_POSITION. Otherwise it calls
 * a listener held by the owning adapter. owner must be the ListAdapter subclass that matches the
 * tag.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SongAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

//ALBUM
//QUEUE
//SONG ADAPTER
public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder viewHolder;
    /**
     * Typed as a ListAdapter with wildcards so one field can hold any of the three adapters; each
     * branch casts it back to its own type.
     */
    public final ListAdapter<?, ?> owner;
    public MultiClickListener(RecyclerView.ViewHolder _viewHolder, ListAdapter<?, ?> _owner,
                                             int _type) {
        type = _type;
        viewHolder = _viewHolder;
        owner = _owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                final AlbumAdapter.AlbumViewHolder vh =
                        (AlbumAdapter.AlbumViewHolder) viewHolder;
                AlbumAdapter adapter = (AlbumAdapter) owner;
                Intrinsics.checkNotNullParameter(vh, "$vh");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int itemPosition = vh.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    // Album name and id come from the same position, so the more-menu callback
                    // describes one album.
                    String albumName = adapter.getItem(itemPosition).getName();
                    long albumId = adapter.getItem(itemPosition).getId();
                    adapter.albumClickListener.onAlbumMoreClick(itemPosition, albumName, albumId);
                }
                break;
            }
            case 1: {
                QueueAdapter.QueueViewHolder queueViewHolder =
                        (QueueAdapter.QueueViewHolder) viewHolder;
                QueueAdapter adapter = (QueueAdapter) owner;
                Intrinsics.checkNotNullParameter(queueViewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int itemPosition = queueViewHolder.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    // Queue clicks send only the position, unlike the album and song branches,
                    // which also pass item data.
                    adapter.listener.onItemClicked(itemPosition);
                }
                break;
            }
            default: {
                ui.adapter.SongListAdapter.SongViewHolder songViewHolder =
                        (ui.adapter.SongListAdapter.SongViewHolder) viewHolder;
                // The holder is the ui.adapter SongListAdapter type while the owner is
                // SongAdapter, so SongAdapter's rows must use that holder class.
                SongAdapter adapter = (SongAdapter) owner;
                Intrinsics.checkNotNullParameter(songViewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int itemPosition = songViewHolder.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    // The menu callback receives the clicked view together with the song, so a
                    // null view is rejected before the call.
                    Intrinsics.checkNotNull(v);
                    ((Function2) adapter.getOnSongMenuClick()).invoke(v, adapter.getItem(itemPosition));
                }
                break;
            }
        }
    }
}
