/*
 * Routes a view click by an integer tag. Tag 0 dismisses the AppCompatDialog held as target. Any
 * other tag treats target as the album tag editor activity and asks the user to confirm the edit
 * in an alert dialog. The runtime type of target must match the tag, or the cast throws
 * ClassCastException.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.activities.TagAlbumEditActivity;

import app.lifecycle.args.TagAlbumCancelListener;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonClickListener implements android.view.View.OnClickListener {
    /**
     * Holds an AppCompatDialog when value is 0, and a TagAlbumEditActivity for any other value.
     */
    public final Object target;
    /**
     * Picks the branch in onClick; it is set once in the constructor and never changes.
     */
    public final int value;
    public DialogButtonClickListener(int value, Object target) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onClick(View widget) {
        switch (this.value) {
            default: {
                TagAlbumEditActivity activity = (TagAlbumEditActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.dialog_title_confirm));
                builder.setMessage(activity.getString(R.string.dialog_msg_edit));
                String okText = activity.getString(android.R.string.ok);
                DialogInterface.OnClickListener listener =
                        new TagAlbumCancelListener(activity);
                builder.setPositiveButton(okText, listener);
                String cancelText = activity.getString(android.R.string.cancel);
                builder.setNegativeButton(cancelText, null);
                Dialog alertDialog = builder.create();
                // The dialog is built in every case, but showing it is skipped while the activity
                // is finishing, since a finishing activity may no longer have a usable window.
                if (!activity.isFinishing()) {
                    alertDialog.show();
                }
                break;
            }
            case 0: {
                AppCompatDialog dialog = (AppCompatDialog) this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            }
        }
    }
}
