package app.lifecycle.args;

import android.view.WindowInsetsController;

public final class StatusBarAppearance {

    /**
     * Passes 0 as the value with the light-navigation mask, which clears light navigation bars.
     */
    public static void setNavigationBarLight(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }
}
