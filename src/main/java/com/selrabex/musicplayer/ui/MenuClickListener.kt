/*
 * Handles the tab screen's toolbar clicks. It reads the pager page at click time, so the same sort
 * item acts on the songs or on the albums. Sort and view-mode choices open a popup anchored under
 * the tapped item. A sort choice starts a coroutine on Dispatchers.IO in the activity-scoped view
 * model's scope, so the work runs off the main thread and outlives the popup. A view-mode choice
 * goes to TabCallbacks, which receives the picked item.
 */
package com.selrabex.musicplayer.ui

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import app.viewmodels.AlbumViewModel
import app.viewmodels.LibraryViewModel
import app.viewmodels.SortAlbumCoroutine
import app.viewmodels.SortSongListCoroutine
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.TabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scheduling.TabCallbacks

/**
 * The tab screen's toolbar menu: search; sorting of the songs (page 0) or albums (page 1), where
 * the chosen item's order is the index of the sort; the albums' view mode, where the order is the
 * mode (0 grid, 1 list), set through scheduling.TabCallbacks.
 */
class MenuClickListener(private val fragment: TabFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Any page other than 0 counts as the albums page, both for the menu that is inflated and
        // for the view model that is sorted.
        val page = fragment.requireView().findViewById<ViewPager2>(R.id.pager).currentItem
        // findViewById returns null when no view carries the item's id, so the toolbar is the
        // fallback anchor.
        val anchor = fragment.requireView().findViewById<View>(item.itemId)
            ?: fragment.requireView().findViewById(R.id.tool_bar)
        val activity = fragment.requireActivity()
        when (item.itemId) {
            // The check stops a second navigate once the controller has already left the tab
            // screen, for example after a quick double tap.
            R.id.action_search -> if (fragment.findNavController().currentDestination?.id == R.id.tabFragment) {
                fragment.findNavController().navigate(R.id.searchFragment)
            }
            R.id.action_sorting -> PopupMenu(activity, anchor).apply {
                inflate(if (page == 0) R.menu.sort_songs else R.menu.sort_albums)
                setOnMenuItemClickListener { sort ->
                    if (page == 0) {
                        // ViewModelProvider(activity) scopes the view model to the activity, so
                        // every fragment of that activity gets this same instance.
                        val vm = ViewModelProvider(activity)[LibraryViewModel::class.java]
                        vm.viewModelScope.launch(Dispatchers.IO) { SortSongListCoroutine(vm, sort.order)() }
                    } else {
                        val vm = ViewModelProvider(activity)[AlbumViewModel::class.java]
                        vm.viewModelScope.launch(Dispatchers.IO) { SortAlbumCoroutine(vm, sort.order)() }
                    }
                    true
                }
            }.show()
            R.id.action_view_mode -> PopupMenu(activity, anchor).apply {
                inflate(R.menu.album_view_mode)
                // Default 1 selects list when no mode is stored. The checked item mirrors the
                // stored mode, so 0 checks grid and any other value checks list.
                val mode = PreferenceManager.getDefaultSharedPreferences(activity).getInt("ALBUM_VIEW_MODE", 1)
                menu.findItem(if (mode == 0) R.id.view_mode_grid else R.id.view_mode_list).isChecked = true
                setOnMenuItemClickListener(TabCallbacks(fragment))
            }.show()
        }
        // Returning true for every id, unknown ones included, marks each click as handled.
        return true
    }
}
