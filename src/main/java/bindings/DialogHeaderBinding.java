package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrabex.musicplayer.R;

/**
 * Holds a row of the playlist picker (R.layout.dialog_header): the icon, the name and the song
 * count.
 */
public final class DialogHeaderBinding {
    public final View rootView;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView countText;

    private DialogHeaderBinding(View rootView) {
        this.rootView = rootView;
        icon = rootView.findViewById(R.id.icon);
        nameText = rootView.findViewById(R.id.name);
        countText = rootView.findViewById(R.id.count);
    }

    /**
     * Nothing is inflated here. view must already hold the dialog_header ids, or the fields are
     * null.
     */
    public static DialogHeaderBinding bind(View view) {
        return new DialogHeaderBinding(view);
    }
}
