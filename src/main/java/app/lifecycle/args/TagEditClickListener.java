/*
 * Asks the user to confirm leaving the tag edit screen each time the bound view is clicked.
 */
package app.lifecycle.args;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.activities.TagEditFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TagEditClickListener implements View.OnClickListener {
    public final TagEditFragment fragment;

    public TagEditClickListener(TagEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        String title = fragment.getString(R.string.dialog_title_confirm);
        builder.setTitle(title);
        builder.setMessage(fragment.getString(R.string.dialog_msg_edit));
        // OK goes to TagEditConfirmListener, which leaves the screen. Cancel uses
        // DialogDismissListener in mode 1, which cancels the dialog.
        builder.setPositiveButton(fragment.getString(android.R.string.ok), new TagEditConfirmListener(fragment));
        builder.setNegativeButton(fragment.getString(android.R.string.cancel), new DialogDismissListener(1));
        // A new dialog is built and shown on every click.
        builder.create().show();
    }
}
