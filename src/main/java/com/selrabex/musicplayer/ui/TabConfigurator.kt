/*
 * Supplies each tab's configuration by building a fresh ActivityCallbacks, with first argument 0,
 * for every tab and passing it the tab and its position.
 */
package com.selrabex.musicplayer.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrabex.musicplayer.activities.TabFragment
import scheduling.ActivityCallbacks

/** The tab screen's page titles, as scheduling.ActivityCallbacks sets them. */
class TabConfigurator(private val fragment: TabFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        ActivityCallbacks(0, fragment).onConfigureTab(tab, position)
    }
}
