/*
 * Consent-form dismissal listener that does nothing, whether or not an error was reported.
 */
package app.ui;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SilentCallback implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public final void onConsentFormDismissed(FormError result) {
    }
}
