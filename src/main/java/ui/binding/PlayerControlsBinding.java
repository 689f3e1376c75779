package ui.binding;

import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selrabex.musicplayer.VerticalSeekBar;

/**
 * Holds the player's switches, equalizer bars, speed and pitch bars, time labels and toolbar. The
 * root ConstraintLayout argument is not stored, so callers needing it must keep their own
 * reference.
 */
public final class PlayerControlsBinding {
    public final SwitchMaterial shuffleSwitch;

    public final SwitchMaterial repeatSwitch;

    public final FrameLayout equalizerContainer;

    public final Spinner presetSpinner;
    public final VerticalSeekBar bassSeekBar;
    public final VerticalSeekBar trebleSeekBar;
    public final VerticalSeekBar midSeekBar;
    public final VerticalSeekBar loudnessSeekBar;
    public final VerticalSeekBar balanceSeekBar;
    public final AppCompatSeekBar speedSeekBar;
    public final AppCompatSeekBar pitchSeekBar;
    public final TextView currentTimeText;
    public final TextView totalTimeText;

    public final Toolbar toolbar;

    /**
     * Each argument is stored in the field of the same name. Bass, treble, mid, loudness and
     * balance use VerticalSeekBar; speed and pitch use AppCompatSeekBar.
     */
    public PlayerControlsBinding(ConstraintLayout constraintLayout,
                                  SwitchMaterial shuffleSwitch,
                                  SwitchMaterial repeatSwitch,
                                  FrameLayout equalizerContainer,
                                  Spinner presetSpinner,
                                  VerticalSeekBar bassSeekBar,
                                  VerticalSeekBar trebleSeekBar,
                                  VerticalSeekBar midSeekBar,
                                  VerticalSeekBar loudnessSeekBar,
                                  VerticalSeekBar balanceSeekBar,
                                  AppCompatSeekBar speedSeekBar,
                                  AppCompatSeekBar pitchSeekBar,
                                  TextView currentTimeText,
                                  TextView totalTimeText,
                                  Toolbar toolbar) {
        this.shuffleSwitch = shuffleSwitch;
        this.repeatSwitch = repeatSwitch;
        this.equalizerContainer = equalizerContainer;
        this.presetSpinner = presetSpinner;
        this.bassSeekBar = bassSeekBar;
        this.trebleSeekBar = trebleSeekBar;
        this.midSeekBar = midSeekBar;
        this.loudnessSeekBar = loudnessSeekBar;
        this.balanceSeekBar = balanceSeekBar;
        this.speedSeekBar = speedSeekBar;
        this.pitchSeekBar = pitchSeekBar;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.toolbar = toolbar;
    }
}
