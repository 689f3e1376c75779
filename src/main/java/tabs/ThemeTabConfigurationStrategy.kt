package tabs

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrabex.musicplayer.R

/**
 * Titles the theme chooser's tabs: page 0 the free themes, page 1 the pro themes.
 */
class ThemeTabConfigurationStrategy(private val fragment: Fragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Every position other than 0 gets the pro title, so a third page would too.
        tab.text = fragment.getString(if (position == 0) R.string.theme_tab_free else R.string.theme_tab_pro)
    }
}
