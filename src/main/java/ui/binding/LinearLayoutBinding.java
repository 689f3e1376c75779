package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of a LinearLayout root with two views, s and t; kind says which layout it holds
 * (4: a check row, 5: the settings screen).
 */
public final class LinearLayoutBinding {
    private final LinearLayout root;
    public final View s;
    public final View t;
    public final int kind;

    public LinearLayoutBinding(LinearLayout root, View s, View t, int kind) {
        this.root = root;
        this.s = s;
        this.t = t;
        // Nothing here branches on kind. Readers use it to tell what s and t hold.
        this.kind = kind;
    }

    public LinearLayout a() {
        return root;
    }
}
