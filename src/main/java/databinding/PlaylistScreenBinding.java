/*
 * Inflates R.layout.playlist_screen and resolves the toolbar, the create button and the list once,
 * so the screen reads fields instead of searching the tree again. The private constructor leaves
 * inflate as the only entry point.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrabex.musicplayer.R;

/**
 * Holds the playlists screen's views (R.layout.playlist_screen): the toolbar, the playlists and
 * the create button.
 */
public final class PlaylistScreenBinding {
    public final View root;
    public final Toolbar mainToolbar;
    public final FloatingActionButton createPlaylistButton;
    public final RecyclerView recyclerView;

    private PlaylistScreenBinding(View root) {
        this.root = root;
        mainToolbar = root.findViewById(R.id.main_toolbar);
        createPlaylistButton = root.findViewById(R.id.create_playlist_button);
        // Each lookup searches below root, so an id missing from the layout leaves its field null.
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static PlaylistScreenBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        // With attach set, the view LayoutInflater returns is container, so root is the container
        // rather than the layout's top view.
        return new PlaylistScreenBinding(inflater.inflate(R.layout.playlist_screen, container, attach));
    }

    public View getRoot() {
        return root;
    }
}
