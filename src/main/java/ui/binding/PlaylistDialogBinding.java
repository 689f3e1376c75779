package ui.binding;

import android.view.View;

/**
 * Binding of the playlist picker (R.layout.fragment_playlist_dialog_list_dialog): a the root,
 * b the playlists list, c the title.
 */
public final class PlaylistDialogBinding {
    public final View a;
    public final View b;
    public final View c;

    /**
     * The slots are filled as passed, so callers must give root, list and title in that order.
     */
    public PlaylistDialogBinding(View a, View b, View c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
