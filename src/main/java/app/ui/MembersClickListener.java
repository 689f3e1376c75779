/*
 * Click handler for a song-list row. It resolves the holder's current bound position to a Members
 * entry in the adapter's songs list and hands that entry to the adapter's click listener.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.musicplayer.playlist.Members;

public final class MembersClickListener implements View.OnClickListener {
    public final SongListAdapter.SongViewHolder viewHolder;
    public final SongListAdapter adapter;

    public MembersClickListener(SongListAdapter.SongViewHolder viewHolder, SongListAdapter adapter) {
        super();
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View it) {
        int position = viewHolder.getBindingAdapterPosition();
        // Clicks on a holder with no bound position are ignored.
        if (position != RecyclerView.NO_POSITION) {

            Members members = adapter.songs.get(position);
            adapter.songClickListener.onMemberClick(members);

        }
    }
}
