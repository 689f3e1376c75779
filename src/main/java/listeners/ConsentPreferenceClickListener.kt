/*
 * Opens UMP's privacy options form over the fragment's activity and hands the result to a
 * SilentCallback. requireActivity throws if the fragment is detached. Returning true marks the
 * click as handled.
 */
package listeners

import androidx.fragment.app.Fragment
import androidx.preference.Preference
import app.ui.SilentCallback
import com.google.android.ump.UserMessagingPlatform

/**
 * The settings screen's consent preference: shows the privacy options form.
 */
class ConsentPreferenceClickListener(private val fragment: Fragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        UserMessagingPlatform.showPrivacyOptionsForm(fragment.requireActivity(), SilentCallback())
        return true
    }
}
