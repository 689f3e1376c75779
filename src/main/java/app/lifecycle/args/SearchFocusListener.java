/*
 * Brings up the keyboard shortly after the search field gains focus.
 */
package app.lifecycle.args;

import android.view.View;

import com.selrabex.musicplayer.activities.SearchFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        if (hasFocus) {
            // The task is posted 200 ms later on the view's queue. Losing focus in the meantime
            // does not cancel it.
            view.postDelayed(new ui.ShowKeyboardTask(fragment, 1, view), 200L);
        }
    }
}
