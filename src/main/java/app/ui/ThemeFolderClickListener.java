/*
 * One click handler for two kinds of rows, chosen by type. Type 0 treats the holder and adapter as
 * a folder list and reports the clicked folder. Any other value treats them as the theme picker. A
 * theme click saves the position under theme_index, sets MainActivity.currentThemeIndex, repaints
 * backgrounds from the adapter's arrays, moves the selection highlight and notifies the adapter's
 * listener.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.musicplayer.activities.MainActivity;
import com.selrabex.musicplayer.customclass.Folder;

import androidx.appcompat.app.AppCompatActivity;
import ui.adapter.ThemeAdapter;

public final class ThemeFolderClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The owner and viewHolder must be the matching adapter and
     * holder types, or the casts there throw ClassCastException.
     */
    public final int type;
    public final RecyclerView.Adapter owner;
    public final RecyclerView.ViewHolder viewHolder;

    public ThemeFolderClickListener(int type, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder) {
        super();
        this.type = type;
        this.viewHolder = viewHolder;
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0: {
                FolderListAdapter.FolderViewHolder folderViewHolder = (FolderListAdapter.FolderViewHolder) this.viewHolder;
                FolderListAdapter adapter = (FolderListAdapter) this.owner;
                int itemPosition = folderViewHolder.getBindingAdapterPosition();
                if (itemPosition != RecyclerView.NO_POSITION) {
                    Folder folder = adapter.files.get(itemPosition);
                    adapter.fileItemClickListener.onFolderClick(folder);
                }
                return;
            }
            default: {
                ThemeAdapter.ThemeViewHolder themeViewHolder = (ThemeAdapter.ThemeViewHolder) this.viewHolder;
                ThemeAdapter adapter = (ThemeAdapter) this.owner;
                // As in the folder branch, -1 (no bound position) ignores the click.
                int position = themeViewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // This context is later cast to AppCompatActivity, so it must be an activity.
                Context context = adapter.context;
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                preferences.edit().putInt("theme_index", position).apply();

                MainActivity.currentThemeIndex = position;
                // Both arrays are indexed by the clicked position. The navigation drawer is
                // repainted only when the context is MainActivity.
                if (context instanceof MainActivity) {
                    Log.d("f", "onClick: ");
                    ((AppCompatActivity) context).getWindow().getDecorView().setBackgroundResource(adapter.themeArray.getResourceId(position, 0));
                    ((MainActivity) context).getNavigationView().setBackgroundResource(adapter.drawerArray.getResourceId(position, 0));

                } else {
                    ((AppCompatActivity) context).getWindow().getDecorView().setBackgroundResource(adapter.themeArray.getResourceId(position, 0));
                }

                // The old selected row and then the new one are refreshed, so the highlight moves.
                // Clicking the selected row again just redraws it twice.
                adapter.notifyItemChanged(adapter.selectedIndex);
                adapter.selectedIndex = position;
                adapter.notifyItemChanged(position);

                adapter.listener.onThemeSelected();

                return;
            }
        }
    }
}
