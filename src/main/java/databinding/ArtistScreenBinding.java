/*
 * Inflates R.layout.artist_screen and looks up the FAB, the toolbar and both lists once in the
 * constructor, so screens read fields instead of repeating findViewById. The constructor is
 * private, so inflate is the only way to build one.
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
 * Holds the artist screen's views (R.layout.artist_screen): the songs list and, in the toolbar,
 * the artist's albums.
 */
public final class ArtistScreenBinding {
    public final View root;
    public final FloatingActionButton artistFab;
    public final Toolbar toolbar;
    public final RecyclerView albumRecyclerView;
    public final RecyclerView toolbarRecyclerView;

    private ArtistScreenBinding(View root) {
        this.root = root;
        // findViewById returns null for an id the layout lacks, so such a gap shows up later as a
        // null field rather than here.
        artistFab = root.findViewById(R.id.artist_fab);
        toolbar = root.findViewById(R.id.toolbar);
        albumRecyclerView = root.findViewById(R.id.album_recycler_view);
        toolbarRecyclerView = root.findViewById(R.id.toolbar_recycler_view);
    }

    public static ArtistScreenBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        // When attach is true, LayoutInflater returns container instead of the layout's own root,
        // and that view becomes root.
        return new ArtistScreenBinding(inflater.inflate(R.layout.artist_screen, container, attach));
    }

    public View getRoot() {
        return root;
    }
}
