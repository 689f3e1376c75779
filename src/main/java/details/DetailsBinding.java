package details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrabex.musicplayer.R;

/**
 * Holds the option sheets' header (R.layout.sheet_details): a title, a subtitle the sheets use for
 * the artist or the song count, and the artwork. The sheets name each view in more than one way.
 */
public final class DetailsBinding {
    public final View root;
    public final TextView titleText;
    public final TextView title;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView artist;
    public final ImageView artwork;
    public final ImageView imageView;
    public final ImageView albumArt;

    private DetailsBinding(View root) {
        this.root = root;
        // The aliases all hold the same view object, so text set through one shows through the
        // others.
        titleText = title = root.findViewById(R.id.title_text);
        subtitleText = countText = artist = root.findViewById(R.id.subtitle_text);
        artwork = imageView = albumArt = root.findViewById(R.id.artwork);
    }

    public static DetailsBinding bind(View view) {
        return new DetailsBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
