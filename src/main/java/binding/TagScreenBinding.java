/*
 * Inflates the tag editor layout and looks up its five views once, so callers read fields instead
 * of calling findViewById again. Because the constructor is private, inflate is the only way to
 * build one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.selrabex.musicplayer.R;

/**
 * Holds the song tag editor's views (R.layout.tag_screen): the toolbar, the title, album and
 * artist fields, and the cancel button.
 */
public final class TagScreenBinding {
    public final View root;
    public final Toolbar toolbar;
    public final EditText titleEdit;
    public final EditText albumEdit;
    public final EditText artistEdit;
    public final View cancelTag;

    /**
     * Each field gets whatever findViewById returns for its id, so an id that is absent from the
     * layout leaves that field null.
     */
    private TagScreenBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        titleEdit = root.findViewById(R.id.title_edit);
        albumEdit = root.findViewById(R.id.album_edit);
        artistEdit = root.findViewById(R.id.artist_edit);
        cancelTag = root.findViewById(R.id.cancel_tag);
    }

    /**
     * The view that LayoutInflater.inflate returns becomes root and is the view searched for each
     * id.
     */
    public static TagScreenBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        return new TagScreenBinding(inflater.inflate(R.layout.tag_screen, container, attach));
    }

    public View getRoot() {
        return root;
    }
}
