package consentflow;

import android.app.Activity;

/** The consent-form dismiss callback, named only by TabCallbacks' consent part. */
public class ConsentFormDismissListener {
    public ConsentFormDismissListener(Activity activity) {
    }

    public void onDismissed(Object error) {
    }
}
