/*
 * Inflates the sleep timer dialog layout and keeps its root and five child views in final fields.
 * Each view is looked up once, so callers can set the title, time left, buttons and seek bar
 * without searching again.
 */
package com.selrabex.musicplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.selrabex.musicplayer.R;

/**
 * Holds the sleep timer dialog's views.
 */
public final class SleepTimeDialogBinding {
    public final LinearLayout root;

    public final Button timeButtonCancel;

    public final Button timeButtonStatus;

    public final TextView timeLeft;

    public final AppCompatSeekBar timeSeekBar;

    public final TextView timeTitle;

    /**
     * Private, so instances only come from inflate.
     */
    private SleepTimeDialogBinding(LinearLayout root, Button timeButtonCancel, Button timeButtonStatus,
                                   TextView timeLeft, AppCompatSeekBar timeSeekBar, TextView timeTitle) {
        this.root = root;
        this.timeButtonCancel = timeButtonCancel;
        this.timeButtonStatus = timeButtonStatus;
        this.timeLeft = timeLeft;
        this.timeSeekBar = timeSeekBar;
        this.timeTitle = timeTitle;
    }

    /**
     * Inflates {@code R.layout.sleep_time_dialog} without a parent and returns its binding.
     */
    public static SleepTimeDialogBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the returned view is the layout's own root.
        View root = inflater.inflate(R.layout.sleep_time_dialog, null, false);
        // The cast throws ClassCastException unless the layout's root is a LinearLayout. Each
        // findViewById result is typed by its constructor parameter, and a missing id passes null.
        return new SleepTimeDialogBinding((LinearLayout) root,
                root.findViewById(R.id.time_button_cancel),
                root.findViewById(R.id.time_button_status),
                root.findViewById(R.id.time_left),
                root.findViewById(R.id.time_seek_bar),
                root.findViewById(R.id.time_title));
    }
}
