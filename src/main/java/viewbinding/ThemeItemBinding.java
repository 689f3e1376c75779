/*
 * Inflates one theme row and keeps its root together with the colour swatch and the check mark.
 * The constructor looks these up by id once, so callers read the fields directly.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrabex.musicplayer.R;

/** Binding of layout theme_item: one theme's colour and its check mark. */
public final class ThemeItemBinding {
    public final RelativeLayout root;
    public final View themeColor;
    public final ImageView checkIcon;

    private ThemeItemBinding(RelativeLayout root) {
        this.root = root;
        this.themeColor = root.findViewById(R.id.theme_color);
        this.checkIcon = root.findViewById(R.id.check_icon);
    }

    public static ThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves the row unattached, and the parent only supplies layout params. The
        // cast requires the layout's root to be a RelativeLayout.
        return new ThemeItemBinding((RelativeLayout) inflater.inflate(R.layout.theme_item, parent, false));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
