/*
 * Receives the result of an interstitial ad load, stores it in the activity's interstitialAd field
 * and logs the outcome either way.
 */
package app.lifecycle.args

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.selrabex.musicplayer.activities.MainActivity

class MainInterstitialAdLoadCallback(
    val activity: MainActivity
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("MainActivity", adError.toString())
        // Clearing the field on failure means the activity holds no ad after a failed load.
        this.activity.interstitialAd = null
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        Log.d("MainActivity", "Ad was loaded.")
        this.activity.interstitialAd = interstitialAd
    }
}
