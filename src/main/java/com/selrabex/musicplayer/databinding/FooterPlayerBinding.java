/*
 * Wraps an already inflated footer view. bind looks up each child once by id and keeps it in a
 * public field, so callers reach the play button, both texts and the album image without further
 * lookups.
 */
package com.selrabex.musicplayer.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrabex.musicplayer.R;

/**
 * View binding of layout footer_player, the mini player under the screens.
 */
public final class FooterPlayerBinding {
    private final View root;
    public final ImageButton imageButtonPlay;
    public final TextView songName;
    public final TextView artistName;
    public final ImageView albumImage;

    /**
     * A missing id leaves its field null rather than failing here.
     */
    private FooterPlayerBinding(View root) {
        this.root = root;
        this.imageButtonPlay = root.findViewById(R.id.imageButton_play);
        this.songName = root.findViewById(R.id.song_name);
        this.artistName = root.findViewById(R.id.artist_name);
        this.albumImage = root.findViewById(R.id.album_image);
    }

    public View getRoot() {
        return root;
    }

    public static FooterPlayerBinding bind(View root) {
        return new FooterPlayerBinding(root);
    }
}
