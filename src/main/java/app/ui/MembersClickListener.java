package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.musicplayer.playlist.Members;

/**
 * Passes the clicked playlist member to the adapter's listener, using the holder's current
 * position.
 */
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
        RecyclerView.ViewHolder holder = this.viewHolder;
        SongListAdapter songListAdapter = this.adapter;
        int position = holder.getBindingAdapterPosition();
        // -1 means the holder is no longer bound to a position, so the click is ignored.
        if (position != -1) {

            Members members = songListAdapter.songs.get(position);
            songListAdapter.songClickListener.onMemberClick(members);

        }
    }
}
