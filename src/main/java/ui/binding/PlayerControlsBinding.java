/*
 * Binds the equalizer screen by inflating eq_screen with no parent and passing every looked-up
 * view straight to the constructor. Unlike the other inflating bindings, nothing is checked for
 * presence, so a view absent from the layout simply leaves its field null for callers to handle.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.VerticalSeekBar;

/**
 * Holds the equalizer screen's views (R.layout.eq_screen): the bass boost and virtualizer switches,
 * the ad container, the preset spinner, the five band bars, the strength bars with their percent
 * labels, and the toolbar.
 */
public final class PlayerControlsBinding {
    public final ConstraintLayout root;

    /**
     * The switch fields keep the capital S of their view IDs, such as Switch_bass_boost.
     */
    public final SwitchMaterial SwitchBassBoost;

    public final SwitchMaterial SwitchVirtualizer;

    public final FrameLayout adViewContainer;

    public final Spinner presetSpinner;
    /**
     * Band bar fields are named after their view IDs; seekBar36kHz is the one exception, bound to
     * seekBar_3_6kHz.
     */
    public final VerticalSeekBar seekBar14kHz;
    public final VerticalSeekBar seekBar230Hz;
    public final VerticalSeekBar seekBar36kHz;
    public final VerticalSeekBar seekBar60Hz;
    public final VerticalSeekBar seekBar910Hz;
    /**
     * These two horizontal bars pair with the percent labels below them, one label per bar.
     */
    public final AppCompatSeekBar seekBarBassBoost;
    public final AppCompatSeekBar seekBarVirtualizer;
    public final TextView textBassBoostPercent;
    public final TextView textVirtualizerPercent;

    public final Toolbar toolbarEq;

    /**
     * Each argument is stored in the field of the same name, the ConstraintLayout in root. The
     * band bars use VerticalSeekBar; the bass boost and virtualizer bars use AppCompatSeekBar.
     */
    public PlayerControlsBinding(ConstraintLayout constraintLayout,
                                  SwitchMaterial SwitchBassBoost,
                                  SwitchMaterial SwitchVirtualizer,
                                  FrameLayout adViewContainer,
                                  Spinner presetSpinner,
                                  VerticalSeekBar seekBar14kHz,
                                  VerticalSeekBar seekBar230Hz,
                                  VerticalSeekBar seekBar36kHz,
                                  VerticalSeekBar seekBar60Hz,
                                  VerticalSeekBar seekBar910Hz,
                                  AppCompatSeekBar seekBarBassBoost,
                                  AppCompatSeekBar seekBarVirtualizer,
                                  TextView textBassBoostPercent,
                                  TextView textVirtualizerPercent,
                                  Toolbar toolbarEq) {
        this.root = constraintLayout;
        this.SwitchBassBoost = SwitchBassBoost;
        this.SwitchVirtualizer = SwitchVirtualizer;
        this.adViewContainer = adViewContainer;
        this.presetSpinner = presetSpinner;
        this.seekBar14kHz = seekBar14kHz;
        this.seekBar230Hz = seekBar230Hz;
        this.seekBar36kHz = seekBar36kHz;
        this.seekBar60Hz = seekBar60Hz;
        this.seekBar910Hz = seekBar910Hz;
        this.seekBarBassBoost = seekBarBassBoost;
        this.seekBarVirtualizer = seekBarVirtualizer;
        this.textBassBoostPercent = textBassBoostPercent;
        this.textVirtualizerPercent = textVirtualizerPercent;
        this.toolbarEq = toolbarEq;
    }

    public static PlayerControlsBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent means the root's own layout_ attributes from XML are
        // dropped, and the cast requires the layout root to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.eq_screen, null, false);
        // findViewById is generic, so each result is cast to the parameter's type at this call; a
        // view of the wrong type throws ClassCastException, while a missing one passes null.
        return new PlayerControlsBinding(root, root.findViewById(R.id.Switch_bass_boost),
                root.findViewById(R.id.Switch_virtualizer), root.findViewById(R.id.ad_view_container),
                root.findViewById(R.id.preset_spinner), root.findViewById(R.id.seekBar_14kHz),
                root.findViewById(R.id.seekBar_230Hz), root.findViewById(R.id.seekBar_3_6kHz),
                root.findViewById(R.id.seekBar_60Hz), root.findViewById(R.id.seekBar_910Hz),
                root.findViewById(R.id.seekBar_bass_boost), root.findViewById(R.id.seekBar_virtualizer),
                root.findViewById(R.id.text_bass_boost_percent), root.findViewById(R.id.text_virtualizer_percent),
                root.findViewById(R.id.toolbar_eq));
    }
}
