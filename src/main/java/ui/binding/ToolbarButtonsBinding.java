/*
 * Holds a toolbar row's buttons (shuffle, repeat, favorite, more, close), the toolbar, and its
 * title text.
 */
package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarButtonsBinding {
    public final Button shuffleButton;

    public final Button repeatButton;

    public final Button favoriteButton;

    public final Button moreButton;

    public final Button closeButton;

    public final Toolbar toolbar;

    public final TextView titleText;

    /**
     * The LinearLayout argument is not stored, so the binding keeps no reference to its root view;
     * callers that need the root must hold it themselves.
     */
    public ToolbarButtonsBinding(LinearLayout linearLayout,
                                  Button shuffleButton,
                                  Button repeatButton,
                                  Button favoriteButton,
                                  Button moreButton,
                                  Button closeButton,
                                  Toolbar toolbar,
                                  TextView titleText) {
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.favoriteButton = favoriteButton;
        this.moreButton = moreButton;
        this.closeButton = closeButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
