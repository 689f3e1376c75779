/*
 * Reacts to full-screen app-open ad events. It keeps the manager's shared showing flag in step
 * with the ad and, once the ad is dismissed, drops the spent ad and fetches a new one.
 */
package app.ui;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selrabex.musicplayer.AppOpenManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The dismissed ad is cleared before fetchAd requests a replacement.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // isShowingAd is static, so this flag is shared by every manager instance.
        AppOpenManager.isShowingAd = true;
    }
}
