/*
 * Clicks in the album, queue and playlist lists open the album, select the queue item, or show the
 * playlist's more actions. Any other tag applies a pro theme: the branch stores a global theme
 * index that places pro themes after the regular ones and saves it in default shared preferences.
 * It then repaints the current activity's background and its drawer or action bar, moves the
 * adapter's selection highlight, and notifies the adapter's listener. As in the other branches,
 * holders at NO_POSITION are ignored.
 */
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
                AlbumAdapter adapter = (AlbumAdapter) owner;
                Intrinsics.checkNotNullParameter(vh, "$vh");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int i = vh.getBindingAdapterPosition();
                if (i != RecyclerView.NO_POSITION) {
                    // selectedPosition is set before the callback, so the adapter already records
                    // the chosen row when onAlbumClick runs.
                    adapter.selectedPosition = i;
                    final long idAlbum = adapter.getItem(i).getId();
                    adapter.albumClickListener
                            .onAlbumClick(idAlbum);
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
                    // The item comes from the adapter's queueItems list at the binding position;
                    // the not-null check throws if that slot holds null.
                    MediaSessionCompat.QueueItem queueItem = adapter.queueItems.get(itemPosition);
                    Intrinsics.checkNotNullExpressionValue(queueItem, "songs[itemPosition]");
                    adapter.listener.onItemSelected(queueItem);
                }
                break;
            }
            case 2: {
                PlaylistAdapter.PlaylistViewHolder playlistViewHolder =
                        (PlaylistAdapter.PlaylistViewHolder) viewHolder;
                PlaylistAdapter adapter = (PlaylistAdapter) owner;
                Intrinsics.checkNotNullParameter(playlistViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int i = playlistViewHolder.getBindingAdapterPosition();
                // onMoreClick is a one-argument Kotlin function that receives the playlist at this
                // position in the current list.
                if (i != RecyclerView.NO_POSITION) {
                    ((Function1) adapter.onMoreClick).invoke(adapter.getCurrentList().get(i));
                }
                break;
            }
            default: {
                ThemeAdapter.ThemeViewHolder themeViewHolder =
                        (ThemeAdapter.ThemeViewHolder) viewHolder;
                // The holder is a ThemeAdapter holder, but the owner must be a ProThemeAdapter.
                ProThemeAdapter adapter = (ProThemeAdapter) owner;
                Intrinsics.checkNotNullParameter(themeViewHolder, "$viewHolder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                int i = themeViewHolder.getBindingAdapterPosition();
                if (i == RecyclerView.NO_POSITION) break;
                // Pro themes are offset by themeCount + 1. With themeCount 10, pro row 2 becomes
                // 10 + 2 + 1 = 13, and ThemeDialogShowListener maps 13 back to pro index 13 - 10 -
                // 1 = 2.
                final int index = i + adapter.themeCount +1;
                Log.e("TAG", "onClick: newIndex " + index );
                final Context context = adapter.context;
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit().putInt("theme_index", index).apply();
                // The static currentThemeIndex lets other code, such as the theme dialog's show
                // listener, read the choice without going to preferences.
                MainActivity.currentThemeIndex = index;
                // Drawable resource ids are read by the pro row position i, not by the global
                // index.
                if (context instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) context;
                    mainActivity.getWindow().getDecorView()
                            .setBackgroundResource(adapter.themeArray.getResourceId(i, 0));
                    mainActivity.getNavigationView()
                            .setBackgroundResource(adapter.drawerArray.getResourceId(i, 0));
                } else {
                    // Any other context must be an AppCompatActivity, or this cast throws. There,
                    // the theme drawable also fills the action bar when one exists.
                    AppCompatActivity activity = (AppCompatActivity) context;
                    activity.getWindow().getDecorView()
                            .setBackgroundResource(adapter.themeArray.getResourceId(i, 0));
                    ActionBar actionBar = activity.getSupportActionBar();
                    if (actionBar != null) {
                        actionBar.setBackgroundDrawable(ContextCompat.getDrawable(adapter.context, adapter.themeArray.getResourceId(i, 0)));
                    }
                }
                // Notifying the old index and then the new one rebinds both rows, so the selection
                // highlight moves to the new choice.
                adapter.notifyItemChanged(adapter.selectedIndex);
                adapter.selectedIndex = i;
                adapter.notifyItemChanged(adapter.selectedIndex);
                // The listener is told only after the preference, the static index and the
                // backgrounds have all been updated.
                adapter.listener.onThemeSelected();
                break;
            }
        }
    }
}
