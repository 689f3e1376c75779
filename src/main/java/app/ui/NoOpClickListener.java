/*
 * Ignores dialog button presses, leaving the button with no action of its own.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener() {
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
