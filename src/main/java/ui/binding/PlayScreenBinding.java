/*
 * Wraps an already inflated play_screen view. bind passes it to the private constructor, which
 * looks up each control once by id and stores it in a final field.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selrabex.musicplayer.R;

/**
 * Holds the now-playing screen's views (R.layout.play_screen).
 */
public final class PlayScreenBinding {
    public final View root;
    public final ImageButton buttonNext;
    public final ImageButton buttonPlay;
    public final ImageButton buttonPrevious;
    public final ImageButton buttonRepeat;
    public final ImageButton buttonShuffle;
    public final ImageView imageView3;
    public final Toolbar mainToolbar;
    public final TextView playArtistName;
    public final TextView playSongName;
    public final SeekBar seekBar;
    public final TextView timeEndText;
    public final TextView timeStartText;

    /**
     * A missing id leaves its field null. If a view's type differs from its field's type, the cast
     * from findViewById throws ClassCastException here.
     */
    private PlayScreenBinding(View root) {
        this.root = root;
        buttonNext = root.findViewById(R.id.button_next);
        buttonPlay = root.findViewById(R.id.button_play);
        buttonPrevious = root.findViewById(R.id.button_previous);
        buttonRepeat = root.findViewById(R.id.button_repeat);
        buttonShuffle = root.findViewById(R.id.button_shuffle);
        imageView3 = root.findViewById(R.id.imageView3);
        mainToolbar = root.findViewById(R.id.main_toolbar);
        playArtistName = root.findViewById(R.id.play_artist_name);
        playSongName = root.findViewById(R.id.play_song_name);
        seekBar = root.findViewById(R.id.seekBar);
        timeEndText = root.findViewById(R.id.time_end_text);
        timeStartText = root.findViewById(R.id.time_start_text);
    }

    /**
     * Every call builds a new binding and repeats all twelve lookups; nothing is cached on the
     * view.
     */
    public static PlayScreenBinding bind(View view) {
        return new PlayScreenBinding(view);
    }

    /**
     * Returns the view given to bind, the same object as the public root field.
     */
    public View getRoot() {
        return root;
    }
}
