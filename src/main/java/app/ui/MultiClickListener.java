package app.ui;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.SongAdapter;

import kotlin.jvm.functions.Function2;
import app.runtime.Intrinsics;

//ALBUM
//QUEUE
//SONG ADAPTER
public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder viewHolder;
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
                AlbumAdapter this$0 = (AlbumAdapter) owner;
                Intrinsics.checkNotNullParameter(vh, "$vh");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The position is read at click time, not bind time, so a holder reused for
                // another row still reports the row it now shows.
                int i = vh.getBindingAdapterPosition();
                // A holder whose item was just removed reports -1, and looking it up would throw.
                if (i != -1) {
                    String str = this$0.getItem(i).getName();
                    long j = this$0.getItem(i).getId();
                    this$0.albumClickListener.onAlbumMoreClick(i, str, j);
                }
                break;
            }
            case 1: {
                QueueAdapter.QueueViewHolder queueViewHolder =
                        (QueueAdapter.QueueViewHolder) viewHolder;
                QueueAdapter this$02 = (QueueAdapter) owner;
                Intrinsics.checkNotNullParameter(queueViewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int itemPosition = queueViewHolder.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    this$02.listener.onItemClicked(itemPosition);
                }
                break;
            }
            default: {
                ui.adapter.SongListAdapter.SongViewHolder songViewHolder =
                        (ui.adapter.SongListAdapter.SongViewHolder) viewHolder;
                SongAdapter this$03 = (SongAdapter) owner;
                Intrinsics.checkNotNullParameter(songViewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                int itemPosition = songViewHolder.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    // The callback takes a non-null view, so a null view fails here before the
                    // menu is built.
                    Intrinsics.checkNotNull(v);
                    ((Function2) this$03.getOnSongMenuClick()).invoke(v, this$03.getItem(itemPosition));
                    break;
                }
                break;
            }
        }
    }
}
