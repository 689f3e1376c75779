package ui.binding;

import android.view.View;

/**
 * Binding of the add-songs screen (R.layout.add_song_activity): q the root, r the cancel button,
 * s the OK button, t the divider, u the songs list, v the title.
 */
public final class AddSongBinding {
    public final View q;
    public final View r;
    public final View s;
    public final View t;
    public final View u;
    public final View v;

    /**
     * No lookup is done here. The caller must pass the views in slot order q to v.
     */
    public AddSongBinding(View q, View r, View s, View t, View u, View v) {
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }
}
