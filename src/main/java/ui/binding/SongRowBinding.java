package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrabex.musicplayer.R;

/**
 * Binding of a song row (R.layout.row_song): a the root, b the more button, c unused, d the
 * selected overlay, e the artist, f_3 the album art, g the title, h the duration. The album
 * screen builds one itself over R.layout.album_screen with its own views in the same slots.
 */
public final class SongRowBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f_3;
    public final View g;
    public final View h;

    /**
     * The album screen puts its own views in these slots, so what a slot holds depends on the
     * layout it was built over.
     */
    public SongRowBinding(View a, View b, View c, View d, View e, View f_3, View g, View h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f_3 = f_3;
        this.g = g;
        this.h = h;
    }

    public static SongRowBinding a(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.row_song, parent, false);
        // This factory always leaves c null, so row code reached through it must not dereference
        // c.
        return new SongRowBinding(root, root.findViewById(R.id.song_more), null, root.findViewById(R.id.song_selected),
                root.findViewById(R.id.song_artist), root.findViewById(R.id.song_art),
                root.findViewById(R.id.song_title), root.findViewById(R.id.song_duration));
    }
}
