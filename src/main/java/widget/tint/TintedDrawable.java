package widget.tint;

import android.content.res.Resources;
import android.graphics.drawable.DrawableWrapper;

/**
 * Androidx.core's tinted drawable wrapper: wraps a new drawable from the
 * state's wrapped drawable state.
 */
public class TintedDrawable extends DrawableWrapper {
    public TintedDrawable(TintedDrawableState state, Resources resources) {
        // With no wrapped state, the wrapper holds a null drawable. Otherwise it gets a new
        // instance built for resources.
        super(state.drawableState != null ? state.drawableState.newDrawable(resources) : null);
    }
}
