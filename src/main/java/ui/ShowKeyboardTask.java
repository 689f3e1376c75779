package ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * A delayed task whose kind says what it does. Kind 1: shows the keyboard for the view that has
 * the focus under the given view (the search field of the search screen).
 */
public final class ShowKeyboardTask implements Runnable {
    private final Fragment fragment;
    private final int kind;
    private final View view;

    public ShowKeyboardTask(Fragment fragment, int kind, View view) {
        this.fragment = fragment;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        // Kind 1 is the only kind that acts. A null context means the fragment is not attached,
        // and requireContext below would throw.
        if (kind != 1 || fragment.getContext() == null) return;
        View focused = view.findFocus();
        InputMethodManager imm = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view under the given view, or no input service, nothing is shown.
        if (focused != null && imm != null) imm.showSoftInput(focused, 0);
    }
}
