package com.selrabex.musicplayer.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.TabFragment

/** Titles of the tab screen's pages 0 to 3; any other page keeps a blank title. */
class TabConfigurator(private val fragment: TabFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> fragment.getString(R.string.tab_all_songs)
            1 -> fragment.getString(R.string.tab_albums)
            2 -> fragment.getString(R.string.tab_artists)
            3 -> fragment.getString(R.string.tab_recently_added)
            else -> " "
        }
    }
}
