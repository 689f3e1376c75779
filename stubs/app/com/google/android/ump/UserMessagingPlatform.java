// Stand-in for Google's User Messaging Platform: consent info updates succeed at once, no form is shown,
// and ads cannot be requested (canRequestAds is false) unless a test calls setCanRequestAdsForTest(true).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static final StandInConsentInformation CONSENT_INFORMATION = new StandInConsentInformation();
    private static boolean canRequestAds;

    private UserMessagingPlatform() {
    }

    /** Test hook: the answer canRequestAds() gives from now on. */
    public static void setCanRequestAdsForTest(boolean value) {
        canRequestAds = value;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean canRequestAds() {
            return canRequestAds;
        }
    }
}
