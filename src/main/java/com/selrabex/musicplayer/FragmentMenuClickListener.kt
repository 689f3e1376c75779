package com.selrabex.musicplayer

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * A screen's toolbar search item: opens search, only while the screen is the current destination.
 * The kind names the screen: FIRST_FRAGMENT the home grid, 4 the artist screen.
 */
class FragmentMenuClickListener(private val kind: Int, private val fragment: Fragment) :
    Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any kind other than FIRST_FRAGMENT maps to the artist screen, not only 4.
        val screen = if (kind == FIRST_FRAGMENT) R.id.FirstFragment else R.id.artistSongFragment
        val navController = fragment.findNavController()
        // After the first navigate, search is the current destination, so a repeated tap finds the
        // screen gone and does nothing.
        if (item.itemId == R.id.action_search && navController.currentDestination?.id == screen) {
            navController.navigate(R.id.searchFragment)
        }
        // Every item counts as handled, not only search, so the toolbar never passes a click on.
        return true
    }

    companion object {
        const val FIRST_FRAGMENT = 0
    }
}
