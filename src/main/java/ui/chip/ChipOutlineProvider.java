/*
 * Gives a chip's view the outline of its ChipDrawable, so outline-based effects follow the
 * drawable's shape.
 */
package ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // getChipDrawable's result is cast to ChipDrawable, so any other drawable type throws
        // ClassCastException here.
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // Without a drawable the outline is left fully transparent, so it casts no shadow.
            outline.setAlpha(0.0f);
        }
    }
}
