package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrabex.musicplayer.R;

/**
 * Binding of an artist or folder row (R.layout.row_artist): a the root, b the title, c the
 * subtitle, d the icon, e the more button, f_3 the selected overlay.
 */
public final class ArtistRowBinding {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f_3;

    public ArtistRowBinding(View a, View b, View c, View d, View e, View f_3) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f_3 = f_3;
    }

    public static ArtistRowBinding a(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent only supplies
        // the layout params.
        View root = inflater.inflate(R.layout.row_artist, parent, false);
        // An id missing from row_artist leaves its slot null. Nothing here checks for that.
        return new ArtistRowBinding(root, root.findViewById(R.id.row_title), root.findViewById(R.id.row_subtitle),
                root.findViewById(R.id.row_icon), root.findViewById(R.id.row_more),
                root.findViewById(R.id.row_selected));
    }
}
