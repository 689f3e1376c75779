package ui.adapter;

import android.view.View;

import com.selrabex.musicplayer.GridAdapter;

/**
 * A click listener whose kind says what it acts on. Kind 3: the home grid's header, which opens
 * the first tile.
 */
public final class GridHeaderClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public GridHeaderClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Other kinds do nothing. Kind 3 needs the target to be a GridAdapter, or the cast throws
        // ClassCastException.
        if (kind == 3) {
            ((GridAdapter) target).listener.onItemClick(0);
        }
    }
}
