/*
 * Turns off light navigation bar styling through a window insets controller.
 */
package app.lifecycle.args;

import android.view.WindowInsetsController;

public final class NavigationBarAppearance {

    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // Value 0 with the light-navigation mask clears only that flag and leaves the other
        // appearance flags as they are.
        controller.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }
}
