/*
 * Handles a row click for several list adapters, picking the adapter and holder types by the type
 * tag: 0 is the artist menu, 1 is song list selection, 2 is a playlist item, and any other value
 * is the ui.adapter song list. Each branch casts the stored holder and owner, then reads the
 * holder's binding position. It skips the click when that position is NO_POSITION, which happens
 * when the holder has no bound item, such as during a pending removal. Otherwise it passes the
 * position and item data to a listener held by the adapter.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.musicplayer.customclass.Song;

import java.util.ArrayList;

import app.ui.SongAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

//Artist Adapter and PlaylistAdapter and SongListAdapter and SongAdapter
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Must agree with the real types of owner and viewHolder, or the casts in onClick throw
     * ClassCastException.
     */
    public final int type;
    public final RecyclerView.ViewHolder viewHolder;
    public final RecyclerView.Adapter owner;
    public ItemClickListener(int _type, RecyclerView.Adapter _owner,
                                               RecyclerView.ViewHolder _viewHolder) {
        type = _type;
        viewHolder = _viewHolder;
        owner = _owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                final ArtistAdapter.ArtistViewHolder vh =
                        (ArtistAdapter.ArtistViewHolder) viewHolder;
                ArtistAdapter adapter = (ArtistAdapter) owner;
                Intrinsics.checkNotNullParameter(vh, "$viewHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int itemPosition = vh.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    // Name and id are read at the same position, so the menu callback describes
                    // one artist.
                    String artistsName = adapter.getItem(itemPosition).name;
                    final long id = adapter.getItem(itemPosition).id;
                    adapter.getArtistClickListener().onArtistMenuClick(itemPosition, artistsName, id);
                }
                break;
            }
            case 1: {
                SongListAdapter.SongViewHolder vh =
                        (SongListAdapter.SongViewHolder) viewHolder;
                SongListAdapter adapter = (SongListAdapter) owner;
                Intrinsics.checkNotNullParameter(vh, "$viewHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int adapterPosition = vh.getBindingAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Passes the adapter's whole songs list together with the clicked index,
                    // rather than a single song.
                    adapter.songClickListener.onSongSelected(
                            adapter.songs, adapterPosition);
                }
                break;
            }
            case 2: {
                PlaylistAdapter.PlaylistViewHolder holder =
                        (PlaylistAdapter.PlaylistViewHolder) viewHolder;
                PlaylistAdapter adapter = (PlaylistAdapter) owner;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int itemPosition = holder.getBindingAdapterPosition();
                // onItemClick is a two-argument Kotlin function that receives the clicked view and
                // the playlist at this position in the current list.
                if (itemPosition != RecyclerView.NO_POSITION) {
                    ((Function2) adapter.onItemClick).invoke(view, adapter.getCurrentList().get(itemPosition));
                }
                break;
            }
            default: {
                // Every type other than 0, 1 and 2 lands here. This branch uses the ui.adapter
                // SongListAdapter, a different class from the SongListAdapter in case 1.
                ui.adapter.SongListAdapter.SongViewHolder viewHolder =
                        (ui.adapter.SongListAdapter.SongViewHolder) this.viewHolder;
                ui.adapter.SongListAdapter adapter = (ui.adapter.SongListAdapter) owner;
                Intrinsics.checkNotNullParameter(viewHolder, "$songHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int itemPosition = viewHolder.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    // A ListAdapter's getCurrentList is read-only, so the songs are copied into a
                    // new ArrayList before they reach the listener.
                    final ArrayList<Song> songs =
                            new ArrayList<>(adapter.getCurrentList());
                    adapter.clickListener.onSongClick(songs, itemPosition);
                }
                break;
            }
        }
    }
}
