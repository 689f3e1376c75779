/*
 * Inflates the recycle_list layout and checks its four required views in a fixed order: empty
 * text, fast scroller, loading spinner, then recycler view. It returns a binding holding them with
 * the RelativeLayout root, or throws naming the first view that is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.RecyclerViewFastScroller;

public final class RecycleListBinding {
    public final RelativeLayout rootLayout;

    public final TextView emptyText;

    public final RecyclerViewFastScroller fastScroller;

    public final ProgressBar loadingSpinner;

    public final RecyclerView recyclerView;

    public RecycleListBinding(RelativeLayout relativeLayout,
                               TextView emptyText,
                               RecyclerViewFastScroller fastScroller,
                               ProgressBar loadingSpinner,
                               RecyclerView recyclerView) {
        this.rootLayout = relativeLayout;
        this.emptyText = emptyText;
        this.fastScroller = fastScroller;
        this.loadingSpinner = loadingSpinner;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the RelativeLayout built by inflate, or whatever root the constructor received.
     */
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates {@code R.layout.recycle_list} without attaching it to the parent view,
     * and returns its binding.
     **/
    public static RecycleListBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent) {
        View root = inflater.inflate(R.layout.recycle_list, parent, false);
        // id tracks the lookup in progress, so the error below names exactly the view that failed;
        // for example, a missing spinner reports R.id.loading_spinner.
        int id = R.id.empty_text;
        TextView emptyText = root.findViewById(id);
        if (emptyText != null) {
            id = R.id.fastscroller;

            RecyclerViewFastScroller fastScroller = root.findViewById(id);
            if (fastScroller != null) {
                id = R.id.loading_spinner;

                ProgressBar loadingSpinner = root.findViewById(id);
                if (loadingSpinner != null) {
                    id = R.id.my_recycler_view;

                    RecyclerView recyclerView = root.findViewById(id);
                    if (recyclerView != null) {
                        // The root is cast to RelativeLayout, so the layout root must be one or
                        // this throws ClassCastException.
                        return new RecycleListBinding((RelativeLayout) root, emptyText, fastScroller, loadingSpinner, recyclerView);
                    }
                }
            }
        }

        // Reached only on a null lookup; getResourceName turns the numeric ID into its readable
        // resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
