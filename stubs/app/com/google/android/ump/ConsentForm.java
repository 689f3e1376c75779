// Stand-in for Google's User Messaging Platform ConsentForm: only its dismissed-listener type.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
