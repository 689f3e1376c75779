package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selrabex.musicplayer.R;

/**
 * Holds the album tag editor's views (R.layout.tag_album): the toolbar, the album name field, the
 * album art, the cancel button and the button that picks a new picture.
 */
public final class TagAlbumBinding {
    public final View root;
    public final Toolbar toolbar;
    public final AppCompatEditText albumEdit;
    public final ImageView albumImage;
    public final View cancelTag;
    public final FloatingActionButton photoFab;

    /**
     * Each view is looked up once, here. An id missing from the layout leaves its field null.
     */
    private TagAlbumBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        albumEdit = root.findViewById(R.id.album_edit);
        albumImage = root.findViewById(R.id.album_image);
        cancelTag = root.findViewById(R.id.cancel_tag);
        photoFab = root.findViewById(R.id.photo_fab);
    }

    /**
     * Nothing is inflated here, so view must already hold the tag_album ids.
     */
    public static TagAlbumBinding bind(View view) {
        return new TagAlbumBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
