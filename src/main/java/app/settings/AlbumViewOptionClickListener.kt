/*
 * A click on the album view preference shows a list dialog of the album_view_option entries. The
 * dialog is titled with that preference's title.
 */
package app.settings

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import app.ui.AlbumViewModeListener
import app.ui.SettingsFragment
import com.selrabex.musicplayer.R

/**
 * Opens the album view mode choice; AlbumViewModeListener stores the chosen mode.
 */
class AlbumViewOptionClickListener(
    private val preference: Preference,
    private val fragment: SettingsFragment,
) : Preference.OnPreferenceClickListener {
    /**
     * Uses the preference given to the constructor for both the title and the listener, not the
     * clicked one.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(this.preference.title)
            .setItems(R.array.album_view_option, AlbumViewModeListener(fragment, this.preference))
            .show()
        // Returning true marks the click as handled.
        return true
    }
}
