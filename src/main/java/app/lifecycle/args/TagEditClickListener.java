package app.lifecycle.args;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.activities.TagEditFragment;

/**
 * Asks for confirmation before leaving the tag editor; OK navigates back and cancel closes the
 * dialog.
 */
public final class TagEditClickListener implements View.OnClickListener {
    public final TagEditFragment fragment;

    public TagEditClickListener(TagEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int baseFlags = TagEditFragment.requestId;

        TagEditFragment fragment = this.fragment;

        aa.l_2.f(fragment, "this$0");

        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(fragment.u0());
        String title = fragment.S(R.string.dialog_title_confirm);
        AlertController.b_2 params = builder.a;
        params.e = title;
        params.g = fragment.S(R.string.dialog_msg_edit);
        builder.c(fragment.S(android.R.string.ok), new TagEditConfirmListener(fragment));
        builder.b(fragment.S(android.R.string.cancel), new DialogDismissListener(1));
        builder.a().show();
    }
}
