package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.runtime.Intrinsics;

//ALBUM
public final class ViewHolderLongClickListener implements View.OnLongClickListener {
    public final AlbumAdapter.AlbumViewHolder vh;
    public final AlbumAdapter this$0;
    public ViewHolderLongClickListener(AlbumAdapter.AlbumViewHolder vh, AlbumAdapter this$0) {
        this.vh = vh;
        this.this$0 = this$0;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(vh, "$vh");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int itemPosition = vh.getBindingAdapterPosition();
        if (itemPosition != RecyclerView.NO_POSITION) {
            this$0.albumClickListener.onAlbumLongClick(itemPosition);
        }
        // Returning true consumes the press even when the row is gone, so no plain click follows
        // it.
        return true;
    }
}
