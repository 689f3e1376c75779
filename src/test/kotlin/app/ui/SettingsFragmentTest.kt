package app.ui

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.selrabex.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Hosted in a plain AppCompatActivity: MainActivity does not build yet.
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private var navigatedTo = 0

    private fun open(): SettingsFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        Navigation.setViewNavController(activity.findViewById(android.R.id.content),
            object : NavController(activity) {
                override fun navigate(resId: Int) { navigatedTo = resId }
            })
        val fragment = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun themePreferenceOpensTheChooserAndConsentIsHidden() {
        val fragment = open()
        fragment.findPreference<Preference>("preference_theme_dialog")!!.performClick()
        assertEquals(R.id.themeChooserFragment, navigatedTo)
        assertNull(fragment.findPreference<Preference>("consent_selection_sudoku"))
    }

    @Test
    fun albumViewModeIsSavedAndShownInTheSummary() {
        val fragment = open()
        val options = fragment.resources.getStringArray(R.array.album_view_option)
        val preference = fragment.findPreference<Preference>("preference_album_view_option")!!
        assertEquals(options[1], preference.summary)
        preference.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
        assertEquals(0, prefs.getInt("ALBUM_VIEW_MODE", 1))
        assertEquals(options[0], preference.summary)
        assertEquals(false, dialog.isShowing)
    }
}
