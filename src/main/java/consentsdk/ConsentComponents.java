/*
 * Reached through the static from(Context). From the result callers take the consent information
 * and the form loader, whose form config and builder provider they read.
 */
package consentsdk;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

/** UMP's internal components, named only by TabCallbacks' consent part. */
public class ConsentComponents {
    public static ConsentComponents from(Context context) {
        throw new UnsupportedOperationException();
    }

    public ConsentInformation getConsentInformation() {
        throw new UnsupportedOperationException();
    }

    public ConsentFormLoader getFormLoader() {
        throw new UnsupportedOperationException();
    }
}
