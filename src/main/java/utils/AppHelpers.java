package utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.selrabex.musicplayer.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared helpers: the view model's scope; an activity's window painted with the background of a
 * theme index; the accent colour resource of a theme index. Indexes below the length N of
 * theme_array are free themes, the others are pro row index - N - 1.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static void applyThemeBackground(Activity activity, int themeIndex) {
        // If the resource id is 0, setBackgroundResource removes the background.
        activity.getWindow().getDecorView().setBackgroundResource(
                themeResource(activity, R.array.theme_array, R.array.theme_pro_array, themeIndex));
    }

    public static int accentColorRes(Context context, int themeIndex) {
        return themeResource(context, R.array.theme_accent_array, R.array.theme_pro_accent_array, themeIndex);
    }

    /** Resumes a continuation cancellably (only app/support/AppUtils.java names it; nothing calls it). */
    public static void D(Object continuation, Object value, Object onCancellation) {
        throw new UnsupportedOperationException();
    }

    private static int themeResource(Context context, int freeArrayId, int proArrayId, int themeIndex) {
        // The split point always comes from theme_array, even for the accent arrays. Each free
        // array must therefore be as long as theme_array.
        TypedArray themeArray = context.getResources().obtainTypedArray(R.array.theme_array);
        int freeLength = themeArray.length();
        // Recycled before the second array is obtained. A TypedArray must not be read after
        // recycle.
        themeArray.recycle();
        TypedArray array = context.getResources().obtainTypedArray(themeIndex < freeLength ? freeArrayId : proArrayId);
        // Example with 10 free themes: index 3 reads free row 3, and index 12 reads pro row 12 -
        // 10 - 1 = 1. A row with no resource gives 0.
        int resource = array.getResourceId(themeIndex < freeLength ? themeIndex : themeIndex - freeLength - 1, 0);
        array.recycle();
        return resource;
    }
}
