package consentflow;

import android.app.Activity;

/** Shrinker residue of the consent-form dismiss callback, named only by TabCallbacks' consent residue. */
public class ConsentFormDismissListener {
    public ConsentFormDismissListener(Activity activity) {
    }

    public void onDismissed(Object error) {
    }
}
