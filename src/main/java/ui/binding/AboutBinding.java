/*
 * Inflates fragment_about and looks up each of its views once, keeping them in final fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.selrabex.musicplayer.R;

/** Binding of layout fragment_about: the toolbar, the version text and the five link buttons. */
public final class AboutBinding {
    public final View root;
    public final Toolbar mainToolbar;
    public final TextView textView9;
    public final View buttonFacebook;
    public final View buttonTwitter;
    public final View buttonInsta;
    public final View rateCard;
    public final View button6;

    /**
     * Private, so instances come only from inflate.
     */
    private AboutBinding(View root) {
        this.root = root;
        mainToolbar = root.findViewById(R.id.main_toolbar);
        textView9 = root.findViewById(R.id.textView9);
        // Field names differ from their ids: buttonFacebook is button2, buttonTwitter is button3
        // and rateCard is button4.
        buttonFacebook = root.findViewById(R.id.button2);
        buttonTwitter = root.findViewById(R.id.button3);
        buttonInsta = root.findViewById(R.id.button_insta);
        rateCard = root.findViewById(R.id.button4);
        button6 = root.findViewById(R.id.button6);
    }

    /**
     * With attachToParent true, LayoutInflater returns parent rather than the inflated layout, so
     * root holds the parent.
     */
    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AboutBinding(inflater.inflate(R.layout.fragment_about, parent, attachToParent));
    }
}
