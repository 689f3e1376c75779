package app.ui;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.musicplayer.activities.MainActivity;

import ui.adapter.ProThemeAdapter;
import ui.adapter.ThemeAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Album, queue, playlist and pro theme item clicks, selected by type
public final class ThemeClickListener implements View.OnClickListener {
    public final int type;
    public final RecyclerView.ViewHolder viewHolder;
    public final RecyclerView.Adapter owner;
    public ThemeClickListener(int _type, RecyclerView.Adapter _owner,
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
                final AlbumAdapter.AlbumViewHolder vh =
                        (AlbumAdapter.AlbumViewHolder) viewHolder;
                AlbumAdapter this$0 = (AlbumAdapter) owner;
                Intrinsics.checkNotNullParameter(vh, "$vh");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int i = vh.getBindingAdapterPosition();
                if (i != RecyclerView.NO_POSITION) {
                    // The position is stored before the callback so the listener can already see
                    // which album is selected.
                    this$0.selectedPosition = i;
                    final long idAlbum = this$0.getItem(i).getId();
                    this$0.albumClickListener
                            .onAlbumClick(idAlbum);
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
                    MediaSessionCompat.QueueItem queueItem = this$02.queueItems.get(itemPosition);
                    Intrinsics.checkNotNullExpressionValue(queueItem, "songs[itemPosition]");
                    this$02.listener.onItemSelected(queueItem);
                }
                break;
            }
            case 2: {
                PlaylistAdapter.PlaylistViewHolder playlistViewHolder =
                        (PlaylistAdapter.PlaylistViewHolder) viewHolder;
                PlaylistAdapter this$03 = (PlaylistAdapter) owner;
                Intrinsics.checkNotNullParameter(playlistViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                int i = playlistViewHolder.getBindingAdapterPosition();
                if (i != RecyclerView.NO_POSITION) {
                    ((Function1) this$03.onMoreClick).invoke(this$03.getCurrentList().get(i));
                }
                break;
            }
            default: {
                ThemeAdapter.ThemeViewHolder themeViewHolder =
                        (ThemeAdapter.ThemeViewHolder) viewHolder;
                ProThemeAdapter this$04 = (ProThemeAdapter) owner;
                Intrinsics.checkNotNullParameter(themeViewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                int i = themeViewHolder.getBindingAdapterPosition();
                if (i == RecyclerView.NO_POSITION) break;
                // Pro theme indexes follow the regular themes with one slot skipped: with
                // themeCount 10, pro row 0 is saved as 11. ThemeDialogShowListener undoes this by
                // subtracting the regular count and 1.
                final int index = i + this$04.themeCount +1;
                Log.e("TAG", "onClick: newIndex " + index );
                final Context context = this$04.context;
                // apply() writes in the background, so the static index is set as well for code
                // that reads it right away.
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit().putInt("theme_index", index).apply();
                MainActivity.currentThemeIndex = index;
                // MainActivity also has a drawer to repaint; any other host must be an
                // AppCompatActivity or the cast throws, and its action bar takes the same
                // background.
                if (context instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) context;
                    mainActivity.getWindow().getDecorView()
                            .setBackgroundResource(this$04.themeArray.getResourceId(i, 0));
                    mainActivity.getNavigationView()
                            .setBackgroundResource(this$04.drawerArray.getResourceId(i, 0));
                } else {
                    AppCompatActivity activity = (AppCompatActivity) context;
                    activity.getWindow().getDecorView()
                            .setBackgroundResource(this$04.themeArray.getResourceId(i, 0));
                    ActionBar actionBar = activity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setBackgroundDrawable(ContextCompat.getDrawable(this$04.context, this$04.themeArray.getResourceId(i, 0)));
                    }
                }
                // Refreshing the old row, then the new one, moves the highlight; swapping these
                // steps would redraw the new row twice and leave the old one highlighted.
                this$04.notifyItemChanged(this$04.selectedIndex);
                this$04.selectedIndex = i;
                this$04.notifyItemChanged(this$04.selectedIndex);
                this$04.listener.onThemeSelected();
                break;
            }
        }
    }
}
