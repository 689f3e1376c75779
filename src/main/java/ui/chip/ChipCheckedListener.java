/*
 * Forwards a compound button's checked change to whatever listener the chip currently holds.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The chip's listener is fetched anew on every change rather than kept; when none is set,
        // the change is ignored.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ChipInternals.checkedListener(this.chip);
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, z);
        }
    }
}
