/*
 * Closes the confirm dialog and leaves the tag edit fragment.
 */
package app.lifecycle.args;

import android.content.DialogInterface;

import com.selrabex.musicplayer.activities.TagEditFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TagEditConfirmListener implements DialogInterface.OnClickListener {
    public final TagEditFragment fragment;

    public TagEditConfirmListener(TagEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        dialog.cancel();

        // Pops the fragment off the navigation back stack; nothing is saved here.
        NavHostFragment.findNavController(fragment).popBackStack();
    }
}
