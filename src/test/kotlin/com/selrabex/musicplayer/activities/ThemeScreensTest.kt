/*
 * Robolectric tests for the theme chooser, settings and about screens, each reached through the
 * navigation drawer. launch resets the database, grants the audio permission, registers the audio
 * service and builds MainActivity. openFromDrawer selects a drawer item and returns the fragment
 * the nav host shows. The theme test reads the saved "theme_index" preference, the window and
 * drawer background colours, and which rows of each ViewPager2 page show a visible check icon. It
 * then launches a second activity to show that the saved theme is painted on start.
 */
package com.selrabex.musicplayer.activities

import org.junit.After
import app.repository.endTestWork
import app.repository.tracked
import app.repository.freshDatabase
import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.sessions.AudioService
import host.ServiceBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import app.ui.SettingsFragment as PreferenceScreenFragment

@RunWith(RobolectricTestRunner::class)
class ThemeScreensTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun launch(): MainActivity {
        freshDatabase()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        ServiceBinding.register(app, AudioService::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().tracked().get()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Picks a drawer item the way a tap does and returns the screen shown. */
    private fun openFromDrawer(activity: MainActivity, id: Int): Fragment {
        // Goes through the drawer's menu listener just as a tap does. The assert then confirms
        // that the nav controller reached the same destination.
        activity.binding.navigationView.menu.performIdentifierAction(id, 0)
        idle()
        assertEquals(id, activity.navController.currentDestination!!.id)
        // Relies on the nav host marking the current destination's fragment as primary.
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_music)!!
            .childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Throws if the background is anything other than a ColorDrawable.
     */
    private fun color(view: View) = (view.background as ColorDrawable).color

    private fun color(id: Int) = app.getColor(id)

    /** The theme grid of a chooser page; the page is shown first so its rows are laid out. */
    private fun page(chooser: Fragment, index: Int): RecyclerView {
        // Jumps without animation, so one idle is enough for the page to be attached.
        chooser.requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(index, false)
        idle()
        // ViewPager2's FragmentStateAdapter tags its page fragments "f" plus the item id, which
        // equals the position here.
        val page = chooser.childFragmentManager.findFragmentByTag("f$index")!!
        return page.requireView().findViewById(R.id.theme_list)
    }

    private fun checked(list: RecyclerView): List<Int> {
        // An 8000 px tall layout lets every theme row bind, so each position has a view holder; a
        // row that was not laid out would make the lookup below throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 8000)
        // Returns the positions whose check icon is visible; a page with nothing selected gives an
        // empty list.
        return (0 until list.adapter!!.itemCount).filter {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.check_icon)
                .visibility == View.VISIBLE
        }
    }

    @After
    fun tearDown() = endTestWork()

    @Test
    fun freeAndProThemesAreSavedAppliedAndCheckedOnBothPages() {
        val activity = launch()
        val chooser = openFromDrawer(activity, R.id.themeChooserFragment)
        // Nothing saved: the default index 38 is pro row 38 - 12 - 1, and the pro page opens
        assertEquals(1, chooser.requireView().findViewById<ViewPager2>(R.id.pager).currentItem)
        assertEquals(listOf(25), checked(page(chooser, 1)))

        // Free row 3 is saved as index 3 unchanged.
        page(chooser, 0).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        idle()
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("theme_index", -1))
        assertEquals(color(R.color.theme_3), color(activity.window.decorView))
        assertEquals(color(R.color.theme_drawer_3), color(activity.binding.navigationView))
        assertEquals(listOf(3), checked(page(chooser, 0)))
        // Selecting a free theme leaves the pro page with no checked row.
        assertEquals(emptyList<Int>(), checked(page(chooser, 1)))

        page(chooser, 1).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        // Pro rows are saved offset by 12 + 1, so pro row 2 becomes 15. This is the same mapping
        // that puts the default 38 at pro row 25.
        assertEquals(2 + 12 + 1, PreferenceManager.getDefaultSharedPreferences(app).getInt("theme_index", -1))
        assertEquals(color(R.color.theme_pro_2), color(activity.window.decorView))
        assertEquals(color(R.color.theme_pro_drawer_2), color(activity.binding.navigationView))
        assertEquals(listOf(2), checked(page(chooser, 1)))
        assertEquals(emptyList<Int>(), checked(page(chooser, 0)))

        // The next start paints the saved pro theme
        activity.finish()
        // freshDatabase runs again, but the preferences written above remain, so the new activity
        // starts with pro row 2.
        val next = launch()
        assertEquals(color(R.color.theme_pro_2), color(next.window.decorView))
        assertEquals(color(R.color.theme_pro_drawer_2), color(next.binding.navigationView))
        // The equalizer and the album editor paint it too
        for (screen in listOf(EqualizerActivity::class.java, TagAlbumEditActivity::class.java))
            // Each activity is built on its own, and its decor view must carry the saved theme
            // colour.
            assertEquals(color(R.color.theme_pro_2), color(Robolectric.buildActivity(screen).setup().tracked().get().window.decorView))
    }

    @Test
    fun settingsOpensTheChooserAndSavesTheAlbumViewMode() {
        val activity = launch()
        // The preference fragment sits inside the settings screen's own child fragment manager
        // under settings_content.
        val settings = openFromDrawer(activity, R.id.settingsFragment)
            .childFragmentManager.findFragmentById(R.id.settings_content) as PreferenceScreenFragment
        // The consent entry is taken off the screen
        assertNull(settings.findPreference<Preference>("consent_selection_sudoku"))

        val viewMode = settings.findPreference<Preference>("preference_album_view_option")!!
        val options = app.resources.getStringArray(R.array.album_view_option)
        // With nothing saved, the summary shows option 1. This matches the default of 1 in the
        // read below.
        assertEquals(options[1], viewMode.summary)
        viewMode.performClick()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // Picks option 0; the preference write and the summary update happen after idle.
        dialog.listView.performItemClick(null, 0, 0)
        idle()
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(app).getInt("ALBUM_VIEW_MODE", 1))
        assertEquals(options[0], viewMode.summary)

        settings.findPreference<Preference>("preference_theme_dialog")!!.performClick()
        idle()
        assertEquals(R.id.themeChooserFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aboutShowsTheVersionOpensEachLinkAndMailsFeedback() {
        val activity = launch()
        val about = openFromDrawer(activity, R.id.aboutFragment).requireView()
        // The about screen prints the app's version string.
        assertEquals("1.7.9", about.findViewById<android.widget.TextView>(R.id.textView9).text.toString())
        val links = mapOf(
            R.id.button2 to "https://social.example/facebook-page",
            R.id.button3 to "https://social.example/twitter-page",
            R.id.button_insta to "https://social.example/instagram-page",
            R.id.button6 to "https://docs.example/privacy.html")
        // nextStartedActivity takes each intent off Robolectric's queue, so every loop pass reads
        // the one its own click started.
        for ((button, page) in links) {
            about.findViewById<View>(button).performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(page), opened.data)
        }

        about.findViewById<View>(R.id.button4).performClick()
        val feedback = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // Confirming the feedback dialog starts a chooser around the mail intent instead of the
        // mail intent alone.
        feedback.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The mailto body or query carries the version and release line.
        assertTrue(mail.data.toString().contains("Version: 1.7.9 (release 1)"))
        // The part before '?' must be exactly mailto plus the address from mail_support.
        assertEquals("mailto:" + app.getString(R.string.mail_support), mail.data.toString().substringBefore('?'))
    }
}
