package widget.tint;

import android.graphics.PorterDuff;

/**
 * Androidx.core's tinted drawable wrapper: the default tint mode.
 */
public final class TintDefaults {
    /**
     * With SRC_IN, the tint colour replaces the drawable's colour but keeps its alpha.
     */
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
}
