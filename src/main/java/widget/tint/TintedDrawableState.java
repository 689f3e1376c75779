/*
 * Holds the shareable state of a TintedDrawable and builds new TintedDrawable instances from it.
 * That state is the wrapped drawable's constant state, the tint list, the tint mode and the
 * configuration flags.
 */
package widget.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int changingConfigurations;
    public Drawable.ConstantState drawableState;
    public ColorStateList tint = null;
    public PorterDuff.Mode tintMode = TintDefaults.DEFAULT_TINT_MODE;

    /**
     * Copies field references from the given state, so the copy shares the same drawableState and
     * tint objects. A null argument keeps the defaults: no tint and
     * TintDefaults.DEFAULT_TINT_MODE.
     */
    public TintedDrawableState(TintedDrawableState state) {
        if (state != null) {
            changingConfigurations = state.changingConfigurations;
            drawableState = state.drawableState;
            tint = state.tint;
            tintMode = state.tintMode;
        }
    }

    @Override
    public final Drawable newDrawable() {
        return new TintedDrawable(this, (Resources) null);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new TintedDrawable(this, resources);
    }

    @Override
    public final int getChangingConfigurations() {
        // ORs this state's own flags with the wrapped state's flags; for example, 0x1 and 0x4 give
        // 0x5. With no wrapped state, only the state's own flags count.
        return this.changingConfigurations | (this.drawableState != null ? this.drawableState.getChangingConfigurations() : 0);
    }
}
