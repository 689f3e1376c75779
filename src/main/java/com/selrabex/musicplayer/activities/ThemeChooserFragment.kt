/*
 * Shows a two-page ViewPager2 with tabs, free themes on page 0 and paid themes on page 1, and
 * opens the page that holds the saved theme. onCreateView inflates the layout and builds
 * ThemeChooserBinding by hand from four looked-up views, throwing if any is missing. onViewCreated
 * reads the pager, tab layout and toolbar back from the binding by casting. It then wires the
 * pager to a new adapter and the tabs to the pager. The binding and the adapter are both cleared
 * in onDestroyView.
 */
package com.selrabex.musicplayer.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.preference.PreferenceManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ui.binding.ThemeChooserBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrabex.musicplayer.R
import tabs.ThemeTabConfigurationStrategy
import app.ui.songs.FreeThemeFragment
import app.ui.songs.PaidThemeFragment

class ThemeChooserFragment: Fragment() {
    private var pagerAdapter: ThemePagerAdapter? = null

    private var binding: ThemeChooserBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.activity_theme, container, false)
        // id of the first required view that is missing
        var missingId = R.id.appbar
        val appbar = view.findViewById<AppBarLayout>(R.id.appbar)
        if (appbar != null) {
            // Each found view moves missingId to the next lookup, so the exception names the first
            // missing view. For example, if appbar and pager exist but the tab layout does not,
            // missingId ends at tab_layout_theme.
            missingId = R.id.pager
            val pager = view.findViewById<ViewPager2>(R.id.pager)
            if (pager != null) {
                missingId = R.id.tab_layout_theme
                val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout_theme)
                if (tabLayout != null) {
                    missingId = R.id.toolbar_theme
                    val toolbar = view.findViewById<Toolbar>(R.id.toolbar_theme)
                    if (toolbar != null) {
                        // The layout root must be a RelativeLayout, or this cast throws.
                        val root = view as RelativeLayout
                        binding = ThemeChooserBinding(root, appbar, pager, tabLayout, toolbar)
                        return root
                    }
                }
            }
        }
        // This is reached only when one of the lookups returned null; getResourceName turns the id
        // into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        pagerAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).setupToolbar(binding!!.u as Toolbar)

        val tabLayout = binding!!.t as TabLayout

        // Initialize the Pager adapter
        pagerAdapter = ThemePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        (binding!!.s as ViewPager2).adapter = pagerAdapter
        // The adapter must be set on the pager before attach, because TabLayoutMediator throws if
        // the ViewPager2 has no adapter.
        TabLayoutMediator(tabLayout,
            binding!!.s as ViewPager2, ThemeTabConfigurationStrategy(this)).attach()

        tabLayout.tabMode = TabLayout.MODE_FIXED
        tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        // open the page that holds the saved theme
        val themeArray = resources.obtainTypedArray(R.array.theme_array)
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        // Saved indices below the theme_array length open page 0, and any other index opens page
        // 1. For a 40-entry array, index 12 opens page 0 and index 45 opens page 1. The default of
        // 38 opens page 0 only when the array has more than 38 entries.
        val themeIndex = preferences.getInt("theme_index", 38)
        if (themeIndex < themeArray.length())
            (binding!!.s as ViewPager2).setCurrentItem(0, false)
        else (binding!!.s as ViewPager2).setCurrentItem(1, false)
        // The TypedArray is recycled once its length has been read and must not be used
        // afterwards.
        themeArray.recycle()
    }

    /**
     * Built with childFragmentManager and the view lifecycle, so page fragments follow this
     * fragment's view rather than the activity.
     */
    class ThemePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // getItemCount limits positions to 0 and 1; the else branch only satisfies the
            // exhaustive when.
            return when (position) {
                0 -> FreeThemeFragment()
                1 -> PaidThemeFragment()
                else -> Fragment()
            }
        }
    }
}
