package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrabex.musicplayer.R;

/**
 * Binding of a screen with a toolbar over a list (R.layout.toolbar_list): q the root
 * RelativeLayout, s the toolbar, t the RecyclerView.
 */
public final class ToolbarListBinding {
    public final View q;
    public final View s;
    public final View t;

    public ToolbarListBinding(View q, View s, View t) {
        this.q = q;
        this.s = s;
        this.t = t;
    }

    public static ToolbarListBinding a(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the caller attaches q. container only supplies the layout
        // params.
        View root = inflater.inflate(R.layout.toolbar_list, container, false);
        // There is no r slot: the toolbar goes to s and the list to t.
        return new ToolbarListBinding(root, root.findViewById(R.id.list_toolbar), root.findViewById(R.id.list_recycler));
    }
}
