/*
 * Toggles the sleep timer from the dialog's status button. The button's current label decides the
 * direction: if it reads the enable string, the timer is started with the seek bar's value;
 * otherwise it is stopped. Either way, the change is sent as a custom command through the media
 * controller. The seek bar and title are locked while the timer runs and unlocked when it stops,
 * and the dialog title and button label switch to match.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.preference.PreferenceManager;

import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.activities.MainActivity;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

//Dialog Sleep timer
public final class SleepTimerClickListener implements android.view.View.OnClickListener {
    /**
     * Its label is the only state this class reads to tell whether the timer is on.
     */
    public final Button statusButton;
    public final MainActivity activity;
    /**
     * May be null; both branches then leave the timer and all widgets unchanged.
     */
    public final MediaControllerCompat mediaController;
    public final AppCompatSeekBar seekBar;
    public final TextView titleView;
    public final AppCompatDialog dialog;

    public SleepTimerClickListener(Button _statusButton, MainActivity _activity,
                                                   MediaControllerCompat _mediaController,
                                                   AppCompatSeekBar _seekBar, TextView _titleView,
                                                   AppCompatDialog _dialog) {
        statusButton = _statusButton;
        activity = _activity;
        this.mediaController = _mediaController;
        this.seekBar = _seekBar;
        this.titleView = _titleView;
        this.dialog = _dialog;
    }

    @Override
    public final void onClick(View view) {
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullParameter(statusButton, "$buttonStatus");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(seekBar, "$seekBar");
        Intrinsics.checkNotNullParameter(titleView, "$textTitle");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // Both sides are lowercased with Locale.ROOT, so the match ignores case and does not
        // depend on device locale rules such as Turkish dotted and dotless i.
        String statusText = this.statusButton.getText().toString().toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(statusText, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String enableText = this.activity.getString(R.string.enable);
        Intrinsics.checkNotNullExpressionValue(enableText, "activity.getString(R.string.enable)");
        Locale locale2 = Locale.ROOT;
        // The button shows "enable" while the timer is off
        if (!Intrinsics.areEqual(statusText, enableText.toLowerCase(locale2))) {
            if (mediaController != null) {
                // Stopping sends an empty bundle; only the command name matters here.
                mediaController.sendCommand("command.timer.off", new Bundle(), null);
                this.titleView.setEnabled(true);
                this.seekBar.setEnabled(true);
                this.dialog.setTitle(this.activity.getString(R.string.sleep_timer_disable));
                this.statusButton.setText(this.activity.getString(R.string.enable));
            }
        } else {
            if (mediaController != null) {
                Bundle commandBundle = new Bundle();
                // The raw seek bar progress is sent as parameter.time, with no unit conversion in
                // this class.
                commandBundle.putInt("parameter.time", this.seekBar.getProgress());
                mediaController.sendCommand("command.timer.on", commandBundle, null);
                // Locking the seek bar while the timer runs keeps it showing the value that was
                // just sent.
                this.seekBar.setEnabled(false);
                this.titleView.setEnabled(false);
                this.dialog.setTitle(this.activity.getString(R.string.sleep_timer_enable));
                this.statusButton.setText(this.activity.getString(R.string.disable));
            }
        }
        // Runs after either branch, so the last seek bar value is saved as SLEEP_TIME whether the
        // timer was turned on or off, and even when the controller is null.
        PreferenceManager.getDefaultSharedPreferences(this.activity)
                .edit()
                .putInt("SLEEP_TIME", this.seekBar.getProgress())
                .apply();
    }
}
