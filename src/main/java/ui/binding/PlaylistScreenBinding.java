/*
 * Maps two different screens' views onto one set of generic View fields through two constructors.
 * Which concrete view lands in each field depends on the constructor used, so code reading a field
 * must know which constructor built the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PlaylistScreenBinding {
    public final View headerView;
    public final View contentView;

    public final FloatingActionButton fab;

    public final View actionView;

    public final Toolbar toolbar;
    public final View listView;

    /**
     * Not final and set only by the second constructor, so it stays null after the first.
     */
    public FrameLayout container;

    /**
     * Here the relative layout becomes headerView, the first RecyclerView contentView, the
     * collapsing toolbar actionView, and the last RecyclerView listView. The coordinator layout is
     * not stored.
     */
    public PlaylistScreenBinding(RelativeLayout relativeLayout, RecyclerView listView, FloatingActionButton fab,
                                  CollapsingToolbarLayout headerView, CoordinatorLayout contentView, Toolbar toolbar, RecyclerView r) {
        this.headerView = relativeLayout;
        this.contentView = listView;
        this.fab = fab;
        this.actionView = headerView;
        this.toolbar = toolbar;
        this.listView = r;
    }

    /**
     * Here the text view becomes headerView, the edit text contentView, the image listView, and
     * the button actionView. The coordinator layout is dropped, as in the other constructor.
     */
    public PlaylistScreenBinding(CoordinatorLayout coordinatorLayout,
                                  AppCompatTextView textView,
                                  AppCompatEditText editText,
                                  ImageView imageView,
                                  AppCompatButton btnCreate,
                                  FrameLayout frameLayout,
                                  FloatingActionButton fab,
                                  Toolbar toolbar) {
        this.headerView = textView;
        this.contentView = editText;
        this.listView = imageView;
        this.actionView = btnCreate;
        this.container = frameLayout;
        this.fab = fab;
        this.toolbar = toolbar;
    }
}
