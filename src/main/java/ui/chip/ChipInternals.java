/*
 * Fetches the check listener a Chip keeps in a private field, by reflection, for callers in this
 * package.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import java.lang.reflect.Field;

/**
 * Reads the Chip's internal check listener, which Material keeps private.
 */
final class ChipInternals {
    static CompoundButton.OnCheckedChangeListener checkedListener(Chip chip) {
        try {
            Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            // Without this, reading a private field throws IllegalAccessException.
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field is rethrown as an unchecked error.
            throw new IllegalStateException(e);
        }
    }
}
