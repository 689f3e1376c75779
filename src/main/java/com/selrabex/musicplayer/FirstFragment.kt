/*
 * Shows a grid of home tiles, fills their subtitles from view-model LiveData and turns tile taps
 * into navigation. onCreateView inflates the binding, and onViewCreated sets up the toolbar, a
 * two-column grid and a GridAdapter built from the tab_array titles and tabIcons. The data
 * observers are attached only when audio read permission is granted. observeData writes into
 * adapter.subtitles by index and redraws the tiles. The recent-playlist observer stores
 * selectedPlaylist for onItemClick. binding and adapter are cleared in onDestroyView, so the
 * observers check adapter for null.
 */
package com.selrabex.musicplayer

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ToolbarListBinding
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.playlist.Playlist
import app.viewmodels.MainViewModel
import app.viewmodels.PlayShareViewModel

class FirstFragment : Fragment(), GridAdapter.GridClickListener {
    /**
     * Fragment-scoped view model. The JvmName on its getter avoids a JVM signature clash with the
     * explicit getPlaylistViewModel below.
     */
    @get:JvmName("playlistViewModel") private val playlistViewModel: MainViewModel by viewModels()
    /**
     * Activity-scoped, so the tab number written in onItemClick is shared with other fragments of
     * the same activity that request this view model.
     */
    private val tabViewModel: PlayShareViewModel by activityViewModels()
    /**
     * Set only between onCreateView and onDestroyView; every binding!! below relies on that
     * window.
     */
    private var binding: ToolbarListBinding? = null
    private var adapter: GridAdapter? = null
    fun getPlaylistViewModel(): MainViewModel {
        return playlistViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ToolbarListBinding.a(inflater, container)
        return binding!!.q as RelativeLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the view references here means late observer callbacks see a null adapter and
        // skip their updates.
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (getActivity() as MainActivity).setupToolbar(binding!!.s as Toolbar)
        // Two spans per row. With the lookup installed in observeData, position 0 fills a row, and
        // positions 1 and 2 share the next.
        val layoutManager: GridLayoutManager = GridLayoutManager(requireActivity(), 2)
        (binding!!.t as RecyclerView).setLayoutManager(layoutManager)
        (binding!!.t as RecyclerView).setHasFixedSize(true)
        // Subtitles start unset here and are filled in later by the observers in observeData.
        adapter = GridAdapter(
            requireActivity(),
            this,
            resources.getStringArray(R.array.tab_array),
            tabIcons
        )
        (binding!!.t as RecyclerView).setAdapter(adapter)
        // Without permission nothing is observed. observeData can be called again later and
        // rechecks the permission itself.
        if (hasAudioPermission()) observeData()
        (binding!!.s as Toolbar).inflateMenu(R.menu.main)
        (binding!!.s as Toolbar).setOnMenuItemClickListener(
            FragmentMenuClickListener(
                FragmentMenuClickListener.Companion.FIRST_FRAGMENT,
                this
            )
        )
    }

    fun observeData() {
        if (!hasAudioPermission()) return
        // Each folders emission replaces the whole subtitles array, so its order decides which
        // tile each string labels. Indices 3 and 4 are then overwritten by the observers below.
        playlistViewModel.folders
            .observe(viewLifecycleOwner) { strings: Array<String> ->
                if (adapter != null) {
                    adapter!!.subtitles = strings
                    adapter!!.refreshItems()
                }
            }
        val grid: GridLayoutManager =
            (binding!!.t as RecyclerView).getLayoutManager() as GridLayoutManager
        // Only the first grid item spans the whole row
        grid.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                adapter!!
                // With spanCount 2, position 0 returns 2 and every other position returns 1.
                return if (position == 0) grid.spanCount else 1
            }
        })
        // distinctUntilChanged skips equal repeated counts. The isNotEmpty check waits until
        // folders has filled the subtitles.
        playlistViewModel.songCount.distinctUntilChanged()
            .observe(viewLifecycleOwner) { numberOfPlaylist: Int ->
                if (adapter != null && adapter!!.subtitles.isNotEmpty()) {
                    // The count is shown as bare text, for example 12 becomes "12", without the
                    // songs suffix used for tile 3.
                    adapter!!.subtitles.set(4, numberOfPlaylist.toString())
                    adapter!!.updateItem(4)
                }
            }

        // Observe the recent playlist: load the device favorites while it is empty and show its song count in the grid.
        playlistViewModel.recentPlaylist.distinctUntilChanged()
            .observe(viewLifecycleOwner) { playlist: Playlist? ->
                if (playlist != null && playlistViewModel != null && tabIcons != null) {
                    // An empty recent playlist starts a load of device favorites into it. The new
                    // count reaches tile 3 only when recentPlaylist emits again.
                    if (playlist.count == 0) playlistViewModel.loadDeviceFavorites(
                        playlist, null
                    )
                }
                if (playlist != null && adapter != null) {
                    // Stored even while subtitles are empty, so tapping tile 3 can navigate before
                    // folders arrives.
                    adapter!!.selectedPlaylist = playlist
                    if (adapter!!.subtitles.isNotEmpty()) {
                        // For example, a count of 7 gives "7" directly followed by the
                        // R.string.songs text.
                        adapter!!.subtitles[3] =
                            (playlist.count).toString() + adapter!!.context
                                .getString(R.string.songs)
                        adapter!!.updateItem(3)
                    }
                }
            }
    }

    override fun onItemClick(position: Int) {
        Log.d("MainActivity", "onGridItemClick: $position")
        // Every branch first checks that the current destination is still FirstFragment, so a
        // second tap after navigation has begun does not navigate from another destination.
        when (position) {
            3 -> if (findNavController().currentDestination?.id
                == R.id.FirstFragment
            ) {
                // Null until the recentPlaylist observer has run; the tap then does nothing.
                val history = adapter?.selectedPlaylist
                if (history != null) {
                    val name = history.name
                    val id = history.id
                    val bundle = Bundle()
                    bundle.putString("name", name)
                    bundle.putInt("id", id)
                    findNavController()
                        .navigate(R.id.action_FirstFragment_to_playlistSongFragment, bundle)
                }
            }
            4 -> if (findNavController().currentDestination?.id
                == R.id.FirstFragment
            ) findNavController()
                .navigate(R.id.playlistFragment)
            5 -> if (findNavController().currentDestination?.id
                == R.id.FirstFragment
            ) findNavController()
                .navigate(R.id.fileScreenFragment)
            else -> {
                // Item 6 opens the same tab as item 3
                val tabNumber = if (position == 6) 3 else position
                // Stored even when the destination check fails. For example, position 6 yields tab
                // 3 and position 1 yields tab 1.
                tabViewModel.playlistCount = tabNumber
                if (findNavController().currentDestination?.id
                    == R.id.FirstFragment
                ) {
                    val bundle = Bundle()
                    bundle.putInt("tab_number", tabNumber)
                    findNavController()
                        .navigate(R.id.action_FirstFragment_to_tabFragment, bundle)
                }
            }
        }
    }

    fun hasAudioPermission(): Boolean {
        // On API 33 and above this checks READ_MEDIA_AUDIO. Below API 23 it returns true, since
        // permissions are granted at install there. Between those versions it checks
        // READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.READ_MEDIA_AUDIO
        ) == PackageManager.PERMISSION_GRANTED else Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        /**
         * Runs once, when the FirstFragment class is initialized, before any instance exists.
         */
        init {
            // Allow vector drawables from resources on older platforms
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Seven icons, passed to GridAdapter with the tab_array titles. The first two are the same
         * album icon, and JvmField exposes the array as a plain static field.
         */
        @JvmField
        val tabIcons = intArrayOf(
            R.drawable.ic_album,
            R.drawable.ic_album,
            R.drawable.artist_icon,
            R.drawable.ic_favorite,
            R.drawable.ic_queue_music,
            R.drawable.ic_folder,
            R.drawable.ic_watch_later
        )
    }
}
