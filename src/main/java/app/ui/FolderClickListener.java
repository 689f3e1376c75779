/*
 * Click handler for a folder row's options control. It maps the holder's current bound position to
 * the adapter's folder list and passes that folder to the adapter's listener as an options
 * request.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.musicplayer.customclass.Folder;

public final class FolderClickListener implements View.OnClickListener {
    public final FolderListAdapter.FolderViewHolder viewHolder;
    public final FolderListAdapter adapter;

    public FolderClickListener(FolderListAdapter.FolderViewHolder viewHolder, FolderListAdapter adapter) {
        super();
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        int itemPosition = viewHolder.getBindingAdapterPosition();
        // A holder that is no longer bound reports NO_POSITION, and the click is then ignored.
        if (itemPosition != RecyclerView.NO_POSITION) {

            Folder folder = adapter.files.get(itemPosition);
            adapter.fileItemClickListener.onFolderOptionsClick(folder);

        }
    }
}
