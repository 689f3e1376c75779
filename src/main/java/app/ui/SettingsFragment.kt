/*
 * Builds the settings screen from the pref_screen resource and wires its click listeners. The
 * album view entry shows the current mode as its summary. The consent entry is given a listener
 * and is then taken off the screen.
 */
package app.ui

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceScreen
import app.settings.AlbumViewOptionClickListener
import listeners.ConsentPreferenceClickListener
import listeners.ThemePreferenceClickListener

class SettingsFragment : PreferenceFragmentCompat() {
    var rootScreen: PreferenceScreen? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(com.selrabex.musicplayer.R.xml.pref_screen)

        rootScreen = preferenceScreen
        val themePreference = rootScreen?.findPreference<Preference>("preference_theme_dialog")
        val albumViewPreference = rootScreen?.findPreference<Preference>("preference_album_view_option")
        if (albumViewPreference != null){
            val array = resources.getStringArray(com.selrabex.musicplayer.R.array.album_view_option)
            val pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
            // The stored mode indexes the album_view_option array and defaults to 1, the second
            // entry. A stored value outside the array's range makes array[mode] throw.
            val mode = pref.getInt("ALBUM_VIEW_MODE", 1)
            with (albumViewPreference) {
                summary = array[mode]
            }
        }
        themePreference?.onPreferenceClickListener = ThemePreferenceClickListener(this)
        if (albumViewPreference != null) {
            albumViewPreference.onPreferenceClickListener = AlbumViewOptionClickListener(albumViewPreference, this)
        }
        findPreference<Preference>("consent_selection_sudoku")?.onPreferenceClickListener =
            ConsentPreferenceClickListener(this)

        // The argument is evaluated only when the category exists. In that case a missing consent
        // preference makes !! throw a NullPointerException.
        findPreference<PreferenceCategory>("settings_category")
            ?.removePreference(findPreference<Preference>("consent_selection_sudoku")!!)
    }
}
