/*
 * Closes a dialog from a button, with the way of closing chosen by the mode.
 */
package app.lifecycle.args;

import android.content.DialogInterface;


public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogDismissListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Mode 0 dismisses. Any other mode cancels, which also runs the dialog's cancel listener
        // before it is dismissed.
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.cancel();
                break;
            }
        }
    }
}
