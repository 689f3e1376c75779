/*
 * An ad listener that overrides only the load-failure callback and does nothing there.
 */
package app.lifecycle.args

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class QuietAdListener : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Load failures are ignored.
    }
}
