/*
 * Handles the closing of the consent form. It logs any form error, then starts Mobile Ads
 * initialization when consent allows ad requests. The activity's atomic flag makes sure
 * initialization starts at most once.
 */
package app.lifecycle.args;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.selrabex.musicplayer.activities.MainActivity;

import java.util.Arrays;

import com.google.android.ump.ConsentInformation;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobStatusListener implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public AdMobStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(com.google.android.ump.FormError error) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // An error with code 3 and message "x" logs "3: x"; with no error both parts are null and
        // the log reads "null: null".
        String message = String.format("%s: %s",
                Arrays.copyOf(new Object[]{error != null ? Integer.valueOf(error.getErrorCode()) : null, error != null ? error.getMessage() : null}, 2));

        Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");

        Log.w("MainActivity",
                message);

        ConsentInformation consentInfo = activity.consentInfo;
        if ((consentInfo != null) && consentInfo.canRequestAds()) {
            // getAndSet returns the earlier value, so only the first caller sees false and goes on
            // to initialize; later calls return here.
            if (activity.mobileAdsInitialized.getAndSet(true)) {
                return;
            }

            MobileAds.initialize(activity, new AdInitializationListener(activity));
        }
    }
}
