package app.lifecycle.args;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.selrabex.musicplayer.activities.MainActivity;

import java.util.Arrays;

import com.google.android.ump.ConsentInformation;

/**
 * Logs the consent form result and initializes Mobile Ads once consent allows it.
 */
public final class AdMobStatusListener implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener {
    public final MainActivity activity;

    public AdMobStatusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(com.google.android.ump.FormError error) {
        int currentThemeIndex = MainActivity.currentThemeIndex;

        MainActivity mainActivity = this.activity;

        aa.Intrinsics.checkNotNullParameter(mainActivity, "this$0");

        // A null error is logged as "null: null".
        String str = String.format("%s: %s",
                Arrays.copyOf(new Object[]{error != null ? Integer.valueOf(error.getErrorCode()) : null, error != null ? error.getMessage() : null}, 2));

        aa.Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");

        Log.w("MainActivity",
                str);

        ConsentInformation consentInfo = mainActivity.consentInfo;
        if ((consentInfo != null) && consentInfo.canRequestAds()) {
            // getAndSet makes initialization run only once, even when this callback fires again.
            if (mainActivity.mobileAdsInitialized.getAndSet(true)) {
                return;
            }

            MobileAds.initialize(mainActivity, new AdInitializationListener(mainActivity));
        }
    }
}
