/*
 * Handles long presses on artist and song rows, picking the adapter and holder types by the type
 * tag: 0 is the artist adapter, and any other value is the ui.adapter song list. Each branch
 * ignores rows whose binding position is NO_POSITION and otherwise reports the position to the
 * adapter's click listener. The method always returns true, which marks the long press as consumed
 * so no ordinary click follows it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.musicplayer.customclass.Song;

import ui.adapter.BaseListAdapter;
import ui.adapter.SongListAdapter;

import kotlin.jvm.internal.Intrinsics;

//ArtistAdapter and SongAdapter
public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * A value of 0 expects ArtistAdapter with ArtistViewHolder; any other value expects
     * ui.adapter.SongListAdapter with its SongViewHolder.
     */
    public final int type;
    public final RecyclerView.ViewHolder viewHolder;
    public final BaseListAdapter owner;
    public ItemLongClickListener(RecyclerView.ViewHolder _viewHolder,
                                                   BaseListAdapter _owner, int _type) {
        type = _type;
        viewHolder = _viewHolder;
        owner = _owner;
    }
    @Override
    public final boolean onLongClick(View view)
    {
        switch (type) {
            case 0: {
                final ArtistAdapter.ArtistViewHolder vh =
                        (ArtistAdapter.ArtistViewHolder) viewHolder;
                ArtistAdapter adapter = (ArtistAdapter) owner;
                Intrinsics.checkNotNullParameter(vh, "$viewHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int itemPosition = vh.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    // A long press on an artist row calls onArtistClick with only the position.
                    adapter.getArtistClickListener().onArtistClick(itemPosition);
                }
                break;
            }
            default: {
                SongListAdapter.SongViewHolder songHolder =
                        (SongListAdapter.SongViewHolder) viewHolder;
                SongListAdapter adapter = (SongListAdapter) owner;
                Intrinsics.checkNotNullParameter(songHolder, "$songHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int itemPosition = songHolder.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    // The song is looked up by the binding position at press time, so it matches
                    // the row as currently bound.
                    Song song = adapter.getItem(itemPosition);
                    adapter.clickListener.onSongLongClick(song, itemPosition);
                }
                break;
            }
        }
        return true;
    }
}
