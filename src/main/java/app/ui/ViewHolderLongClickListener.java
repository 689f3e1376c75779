/*
 * Reports a long press on an album row to the adapter's album listener by binding position. Rows
 * at NO_POSITION are ignored.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

//ALBUM
public final class ViewHolderLongClickListener implements View.OnLongClickListener {
    public final AlbumAdapter.AlbumViewHolder vh;
    public final AlbumAdapter adapter;
    public ViewHolderLongClickListener(AlbumAdapter.AlbumViewHolder vh, AlbumAdapter adapter) {
        this.vh = vh;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(vh, "$vh");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int itemPosition = vh.getBindingAdapterPosition();
        if (itemPosition != RecyclerView.NO_POSITION) {
            adapter.albumClickListener.onAlbumLongClick(itemPosition);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
