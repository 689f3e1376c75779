package callbacks

import app.lifecycle.args.AdMobStatusListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.selrabex.musicplayer.activities.MainActivity

/**
 * The consent information is up to date: the consent form is shown if one is required, and its
 * dismissal goes to [AdMobStatusListener], which starts the ads SDK once ads may be requested.
 */
class ConsentUpdateListener(private val activity: MainActivity) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        // When no form is required, UMP calls the listener at once, so the ads start path runs
        // either way.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, AdMobStatusListener(activity))
    }
}
