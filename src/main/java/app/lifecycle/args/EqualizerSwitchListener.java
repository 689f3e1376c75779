/*
 * Switches the equalizer screen on or off from a toggle. Turning it on enables the five band seek
 * bars and the preset spinner. Then, if a media controller exists, it sends the equalizer-on
 * command and reloads the saved band levels and preset index from the default shared preferences
 * into the activity and its widgets. Turning it off disables the same widgets, saves the settings
 * through the activity and sends the equalizer-off command. Any of the six widget fields found
 * null throws UninitializedPropertyAccessException naming that field.
 */
package app.lifecycle.args;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.media.session.MediaControllerCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.selrabex.musicplayer.VerticalSeekBar;
import com.selrabex.musicplayer.activities.EqualizerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EqualizerSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EqualizerActivity activity;

    public EqualizerSwitchListener(EqualizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Throws NullPointerException if the listener holds a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        VerticalSeekBar seekBar;
        Spinner presetSpinner;
        MediaControllerCompat controller = null;
        View seekBar60Hz = null;
        View seekBar230Hz = null;
        View seekBar910Hz = null;
        View seekBar36kHz = null;
        View seekBar14kHz = null;

        // The enabled branch always returns before reaching the disable code below.
        if (isChecked) {
            // Widgets are enabled one at a time, so if a later field is null, the earlier ones are
            // already enabled when the exception is thrown.
            seekBar60Hz = activity.seekbar60hz;
            if (seekBar60Hz != null) {
                seekBar60Hz.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("seekbar60hz");
                // The helper throws by itself; throw null only marks this branch as ending.
                throw null;
            }

            seekBar230Hz = activity.seekbar230hz;
            if (seekBar230Hz != null) {
                seekBar230Hz.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("seekbar230hz");
                throw null;
            }

            seekBar910Hz = activity.seekbar910hz;
            if (seekBar910Hz != null) {
                seekBar910Hz.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("seekbar910hz");
                throw null;
            }

            seekBar36kHz = activity.seekbar36khz;
            if (seekBar36kHz != null) {
                seekBar36kHz.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("seekbar36khz");
                throw null;
            }

            seekBar14kHz = activity.seekbar14khz;
            if (seekBar14kHz != null) {
                seekBar14kHz.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("seekbar14khz");
                throw null;
            }

            presetSpinner = activity.presetSpinner;
            if (presetSpinner != null) {
                presetSpinner.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presetSpinner");
                throw null;
            }

            // With no controller, nothing is sent and no saved values are loaded, so the bars keep
            // their current positions.
            controller = activity.mediaController;
            if (controller != null) {
                // The on command goes out before preferences are read, so it is still sent if a
                // widget check below throws.
                controller.sendCommand("command.equalizer.on", new Bundle(), null);
                // Mode 0 opens the default preferences file in private mode.
                SharedPreferences sharedPreferences = activity.getSharedPreferences(android.preference.PreferenceManager.getDefaultSharedPreferencesName(activity), 0);
                // Each band falls back to 16 when nothing is saved under its key. The values are
                // stored on the activity fields first and then applied to the bars below.
                activity.savedBand60Hz = sharedPreferences.getInt("SEEKBAR_60HZ", 16);
                activity.savedBand230Hz = sharedPreferences.getInt("SEEKBAR_230HZ", 16);
                activity.savedBand910Hz = sharedPreferences.getInt("SEEKBAR_910HZ", 16);
                activity.savedBand36kHz = sharedPreferences.getInt("SEEKBAR_3_6KHZ", 16);
                activity.savedBand14kHz = sharedPreferences.getInt("SEEKBAR_14KHZ", 16);

                Spinner equalizerSpinner = activity.presetSpinner;
                if (equalizerSpinner != null) {
                    // With no saved preset, spinner index 3 is selected.
                    equalizerSpinner.setSelection(sharedPreferences.getInt("SPINNER_INDEX", 3));

                    // The bars are set in the order 60 Hz, 230 Hz, 910 Hz, 3.6 kHz and 14 kHz,
                    // after the preset selection. A null field stops the remaining updates by
                    // throwing.
                    seekBar = activity.seekbar60hz;
                    if (seekBar != null) {
                        seekBar.setProgress(activity.savedBand60Hz);

                        seekBar = activity.seekbar230hz;
                        if (seekBar != null) {
                            seekBar.setProgress(activity.savedBand230Hz);

                            seekBar = activity.seekbar910hz;
                            if (seekBar != null) {
                                seekBar.setProgress(activity.savedBand910Hz);

                                seekBar = activity.seekbar36khz;
                                if (seekBar != null) {
                                    seekBar.setProgress(activity.savedBand36kHz);

                                    seekBar = activity.seekbar14khz;
                                    if (seekBar != null) {
                                        seekBar.setProgress(activity.savedBand14kHz);

                                    }
                                    else { Intrinsics.throwUninitializedPropertyAccessException("seekbar14khz"); throw null; }
                                }
                                else { Intrinsics.throwUninitializedPropertyAccessException("seekbar36khz"); throw null; }
                            }
                            else { Intrinsics.throwUninitializedPropertyAccessException("seekbar910hz"); throw null; }
                        }
                        else { Intrinsics.throwUninitializedPropertyAccessException("seekbar230hz"); throw null; }
                    }
                    else { Intrinsics.throwUninitializedPropertyAccessException("seekbar60hz"); throw null; }
                }
                else { Intrinsics.throwUninitializedPropertyAccessException("presetSpinner"); throw null; }
            }
            return;
        }

        // The disable branch checks fields in the same order as the enable branch, and each must
        // be set before the next is touched.
        seekBar60Hz = activity.seekbar60hz;
        if (seekBar60Hz != null) {
            seekBar60Hz.setEnabled(false);

            seekBar230Hz = activity.seekbar230hz;
            if (seekBar230Hz != null) {
                seekBar230Hz.setEnabled(false);

                seekBar910Hz = activity.seekbar910hz;
                if (seekBar910Hz != null) {
                    seekBar910Hz.setEnabled(false);

                    seekBar36kHz = activity.seekbar36khz;
                    if (seekBar36kHz != null) {
                        seekBar36kHz.setEnabled(false);

                        seekBar14kHz = activity.seekbar14khz;
                        if (seekBar14kHz != null) {
                            seekBar14kHz.setEnabled(false);

                            presetSpinner = activity.presetSpinner;
                            if (presetSpinner != null) {
                                presetSpinner.setEnabled(false);

                                // Settings are saved only after all six widgets are disabled.
                                // Saving still happens when there is no controller.
                                activity.saveEqualizerSettings();
                                controller = activity.mediaController;
                                if (controller != null) {
                                    // With no controller, the settings are saved but no off
                                    // command is sent.
                                    controller.sendCommand("command.equalizer.off", new Bundle(), null);
                                }
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("presetSpinner");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("seekbar14khz");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("seekbar36khz");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("seekbar910hz");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("seekbar230hz");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("seekbar60hz");
            throw null;
        }
    }
}
