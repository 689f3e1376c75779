/*
 * When the theme dialog appears, paints its view with the background for the current theme index.
 * Indexes below the regular theme count pick from theme_array. Larger ones pick from
 * theme_pro_array after subtracting the regular count plus one, which reverses how
 * ThemeClickListener builds pro indexes. Nothing happens if the fragment is no longer added.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeDialogShowListener implements DialogInterface.OnShowListener {
    public final Fragment dialogFragment;
    public ThemeDialogShowListener(Fragment _dialogFragment) {
        dialogFragment = _dialogFragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
        // isAdded guards the requireContext calls below, which throw when the fragment is not
        // attached.
        if (dialogFragment.isAdded()) {
            final TypedArray themeArray = dialogFragment.requireContext().getResources()
                    .obtainTypedArray(R.array.theme_array);
            Intrinsics.checkNotNullExpressionValue(themeArray, "requireContext().resourc…rray(R.array.theme_array)");
            final int themeCount = themeArray.length();
            final int newIndex = MainActivity.currentThemeIndex;
            if (newIndex < themeCount) {
                View view = dialogFragment.getView();
                if (view != null) {
                    view.setBackgroundResource(themeArray.getResourceId(newIndex, 0));
                }
                // Each TypedArray is recycled once its id has been read; the regular array is
                // released before the pro array is obtained.
                themeArray.recycle();
            } else {
                themeArray.recycle();
                // Pro themes are indexed after the regular themes
                final TypedArray themeProArray = dialogFragment.requireContext().getResources()
                        .obtainTypedArray(R.array.theme_pro_array);
                Intrinsics.checkNotNullExpressionValue(themeProArray, "requireContext().resourc…(R.array.theme_pro_array)");
                // For example, with 10 regular themes and index 13, the pro index is 13 - 10 - 1 =
                // 2.
                int themeProIndex = newIndex - themeCount - 1;
                View view = dialogFragment.getView();
                if (view != null) {
                    view.setBackgroundResource(themeProArray.getResourceId(themeProIndex, 0));
                }
                themeProArray.recycle();
            }
        }
    }
}
