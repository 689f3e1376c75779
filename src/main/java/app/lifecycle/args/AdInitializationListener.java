/*
 * Runs once the Mobile Ads SDK reports that initialization is done. It loads an interstitial ad
 * only when the activity's consent information allows ad requests. It always requests one native
 * ad, whose result goes to MainActivityCallbacks. It then creates the app-open ad manager and
 * turns on analytics and crash reporting. AdMobStatusListener creates it after the consent form
 * closes.
 */
package app.lifecycle.args;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selrabex.musicplayer.AppOpenManager;
import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.activities.MainActivity;

import com.google.android.ump.ConsentInformation;
import kotlin.jvm.internal.Intrinsics;

public final class AdInitializationListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdInitializationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Throws NullPointerException if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(status, "it");

        ConsentInformation consentInfo = activity.consentInfo;
        // A consent object that is still null counts as "cannot request ads", so no interstitial
        // is loaded.
        boolean canRequestAds = (consentInfo != null) && consentInfo.canRequestAds();
        if (canRequestAds) {
            InterstitialAd.load(
                    activity,
                    activity.getString(R.string.ad_unit_interstitial),
                    new AdRequest.Builder().build(),
                    new MainInterstitialAdLoadCallback(activity)
            );
        }

        // This request does not check canRequestAds, unlike the interstitial above.
        AdLoader adLoader = new AdLoader.Builder(
                activity,
                activity.getString(R.string.native_ad_unit_id)
        ).forNativeAd(
                new MainActivityCallbacks(activity)
        ).withAdListener(
                new QuietAdListener()
        ).withNativeAdOptions(
                new NativeAdOptions.Builder().build()
        ).build();

        Intrinsics.checkNotNullExpressionValue(adLoader, "Builder(this, getString(\u2026   )\n            .build()");
        // The count of 1 asks the loader for a single native ad.
        adLoader.loadAds(new AdRequest.Builder().build(), 1);

        // The new instance is not kept, so only the work its constructor does has an effect here.
        new AppOpenManager(activity.getApplication());

        // Firebase Analytics
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        // Collection is switched on every time this callback runs, whatever the consent check
        // above decided.
        analytics.setAnalyticsCollectionEnabled(true);

        // Firebase Crashlytics
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
    }
}
