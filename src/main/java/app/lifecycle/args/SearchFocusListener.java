package app.lifecycle.args;

import android.view.View;

import com.selrabex.musicplayer.activities.SearchFragment;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int n = SearchFragment.defaultIndex;

        SearchFragment searchFragment = this.fragment;

        aa.Intrinsics.checkNotNullParameter(searchFragment, "this$0");

        if (hasFocus) {
            // Runs 200 ms after focus is gained, and only on gain; losing focus does nothing.
            view.postDelayed(new ui.ShowKeyboardTask(searchFragment, 1, view), 200L);
        }
    }
}
