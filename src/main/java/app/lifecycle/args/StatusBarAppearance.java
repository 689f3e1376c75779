/*
 * Turns on light status bar styling through a window insets controller.
 */
package app.lifecycle.args;

import android.view.WindowInsetsController;

public final class StatusBarAppearance {

    public static void setLightStatusBars(WindowInsetsController controller) {
        // Using the same flag as both value and mask sets only light status bars and leaves the
        // other appearance flags unchanged.
        controller.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

}
