/*
 * Navigates the fragment's nav controller to the theme chooser destination when the preference is
 * tapped.
 */
package listeners

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import com.selrabex.musicplayer.R

/**
 * The settings screen's theme preference: opens the theme chooser.
 */
class ThemePreferenceClickListener(private val fragment: Fragment) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
        NavHostFragment.findNavController(fragment).navigate(R.id.themeChooserFragment)
        // True tells the preference the click was handled, so its own click handling does not run.
        return true
    }
}
