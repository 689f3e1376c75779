/*
 * Wraps one queue_row view and looks up its album text, number text, thumbnail, more button and
 * playing indicator once by id.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrabex.musicplayer.R;

import app.ui.PlayingIndicator;

/**
 * Holds one queue row's views (R.layout.queue_row).
 */
public final class QueueRowBinding {
    public final View root;
    public final TextView albumText;
    public final TextView albumTextNum;
    public final ImageView albumThumbnail;
    public final ImageButton imageButtonMore;
    public final PlayingIndicator indicator;

    /**
     * findViewById's result is cast to each field's type, so a view of another type throws
     * ClassCastException here. A missing id leaves its field null.
     */
    private QueueRowBinding(View root) {
        this.root = root;
        albumText = root.findViewById(R.id.album_text);
        albumTextNum = root.findViewById(R.id.album_text_num);
        albumThumbnail = root.findViewById(R.id.album_thumbnail);
        imageButtonMore = root.findViewById(R.id.imageButton_more);
        indicator = root.findViewById(R.id.indicator);
    }

    public static QueueRowBinding bind(View view) {
        return new QueueRowBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
