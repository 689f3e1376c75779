package com.selrabex.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.selrabex.musicplayer.R;

/**
 * View binding of layout sleep_time_dialog.
 */
public final class SleepTimeDialogBinding {
    private final View root;
    public final Button timeButtonCancel;
    public final Button timeButtonStatus;
    public final TextView timeLeft;
    public final AppCompatSeekBar timeSeekBar;
    public final TextView timeTitle;

    private SleepTimeDialogBinding(View root) {
        this.root = root;
        this.timeButtonCancel = root.findViewById(R.id.time_button_cancel);
        this.timeButtonStatus = root.findViewById(R.id.time_button_status);
        this.timeLeft = root.findViewById(R.id.time_left);
        this.timeSeekBar = root.findViewById(R.id.time_seek_bar);
        this.timeTitle = root.findViewById(R.id.time_title);
    }

    public View getRoot() {
        return root;
    }

    public static SleepTimeDialogBinding inflate(LayoutInflater inflater) {
        return new SleepTimeDialogBinding(inflater.inflate(R.layout.sleep_time_dialog, null, false));
    }
}
