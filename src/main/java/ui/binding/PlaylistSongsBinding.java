package ui.binding;

import android.view.View;

/**
 * Binding of a playlist's songs screen (R.layout.fav_screen): q the root, r the coordinator
 * layout (the root), s the shuffle button, t the songs list, u the toolbar.
 */
public final class PlaylistSongsBinding {
    public final View q;
    public final View r;
    public final View s;
    public final View t;
    public final View u;

    /**
     * The class comment makes q and r the same view, so callers pass the root twice.
     */
    public PlaylistSongsBinding(View q, View r, View s, View t, View u) {
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
    }
}
