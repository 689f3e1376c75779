/*
 * Static helpers that read one fixed FrameMetrics metric and fetch one fixed system pointer icon
 * for a context.
 */
package ui.chip;

import android.content.Context;
import android.view.FrameMetrics;
import android.view.PointerIcon;

public final class ViewHelper {
    public static long getMetricValue(FrameMetrics frameMetrics) {
        // FrameMetrics and PointerIcon exist only from API 24, so callers must check the level
        // first.
        return frameMetrics.getMetric(5);
    }

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, 1002);
    }
}
