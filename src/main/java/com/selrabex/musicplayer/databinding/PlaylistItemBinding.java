/*
 * Inflates one playlist row and looks up its four children by id once, so an adapter can keep this
 * object and update the views directly.
 */
package com.selrabex.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrabex.musicplayer.R;

/**
 * Holds a playlist row's views (R.layout.playlist_item): the icon, the name, the song count and
 * the more button.
 */
public final class PlaylistItemBinding {
    public final View root;
    public final ImageView icon;
    public final TextView name;
    public final TextView count;
    public final ImageButton moreButton;

    private PlaylistItemBinding(View root) {
        this.root = root;
        icon = root.findViewById(R.id.icon);
        name = root.findViewById(R.id.name);
        count = root.findViewById(R.id.count);
        moreButton = root.findViewById(R.id.more_button);
    }

    /**
     * With attach true the inflater returns parent instead of the row, so root and every lookup
     * then refer to the parent. Rows meant for a list pass false.
     */
    public static PlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new PlaylistItemBinding(inflater.inflate(R.layout.playlist_item, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
