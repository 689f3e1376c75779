/*
 * Shows albums in a RecyclerView as a grid or a list, picking the layout from a stored preference
 * and later from the status view model, and feeds the adapter from the album view model's flow. A
 * click on an album runs an option-menu coroutine. A more-click opens that album's songs, or
 * toggles selection while an action mode is active. A long click starts the activity's action mode
 * and mirrors the selection into the shared view model. A second album flow opens a group option
 * bottom sheet whenever it emits a non-empty list.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.SharedPreferences
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.args.ActionTabFragmentToGroupOptionBottomSheet
import app.viewmodels.AlbumOptionMenuCoroutine
import app.viewmodels.AlbumViewModel
import app.viewmodels.PlayShareViewModel
import app.viewmodels.StatusViewModel
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.binding.RecycleListBinding

class AllAlbumFragment : Fragment(), AlbumAdapter.AlbumClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access assumes the view
     * currently exists.
     */
    private var binding: RecycleListBinding? = null
    private val albumViewModel: AlbumViewModel by activityViewModels()
    private val libraryViewModel: StatusViewModel by viewModels()
    private val selectionViewModel: PlayShareViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; setViewMode reaches prefs!! once the flow has a value, so it must
     * not run before onViewCreated.
     */
    private var prefs: SharedPreferences? = null
    var adapter: AlbumAdapter? = null



    // 0 = grid, 1 = list
    fun setViewMode(viewMode: Int) {

        // While the album flow has no value, nothing changes and nothing is saved.
        if(albumViewModel.albumsFlow.value == null){
            return
        }

        // Mode 0 gives 4 grid columns on tablets and 2 on phones, and 1 gives a single list. Any
        // other value sets no layout manager but still reaches the adapter and the preference.
        when (viewMode) {
            0 -> {
                if (resources.getBoolean(R.bool.isTablet)) {
                    binding!!.recyclerView.layoutManager = GridLayoutManager(activity, 4)

                } else
                    binding!!.recyclerView.layoutManager = GridLayoutManager(activity, 2)

            }
            1 -> binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
            else -> {}
        }

        adapter?.viewMode = viewMode
        // This key is what onViewCreated reads back on the next view creation.
        prefs!!.edit().putInt("ALBUM_VIEW_MODE", viewMode).apply()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = RecycleListBinding.inflate(inflater, container)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.loadingSpinner.visibility = View.VISIBLE

        val context = requireActivity()
        prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // Defaults to 1 (list) when nothing is stored. prefs was just assigned, so the !! at
        // adapter creation holds.
        val viewMode = prefs?.getInt("ALBUM_VIEW_MODE", 1)


        // Only 0 and 1 set a layout manager here, matching the branches in setViewMode.
        when (viewMode) {
            0 -> {
                if (resources.getBoolean(R.bool.isTablet)) {
                    binding!!.recyclerView.layoutManager = GridLayoutManager(activity, 4)

                } else

                    binding!!.recyclerView.layoutManager = GridLayoutManager(activity, 2)

            }
            1 -> binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        }
        adapter = AlbumAdapter(this, viewMode!!)
        binding!!.recyclerView.adapter = adapter

        // whenStarted pauses collection while the view is below STARTED, and collectLatest drops
        // handling of an older list when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            whenStarted {
                albumViewModel.albumsFlow.collectLatest {
                    Log.d("AllAlbumFragment", "onCreateView: size ${it.size}")
                    adapter?.submitList(it)
                    // An empty list only hides the RecyclerView; the spinner and empty text keep
                    // their current visibility.
                    if (it.size == 0) {
                        binding!!.recyclerView.visibility = View.GONE
                    } else {
                        binding!!.emptyText.visibility = View.GONE
                        binding!!.recyclerView.visibility = View.VISIBLE
                        binding!!.loadingSpinner.visibility = View.GONE

                    }

                    // The fast scroller has no RecyclerView until the first emission, so it is
                    // attached and set up only once.
                    if (binding!!.fastScroller.recyclerView == null) {
                        binding!!.fastScroller.apply {
                            setRecyclerView(binding!!.recyclerView)
                            setup()
                        }

                    }
                }

            }
        }


        libraryViewModel.state.observe(viewLifecycleOwner) {
            Log.d("AllAlbumFragment", "onCreateView style: $it")
                // The state value is cast to Int and used directly as the view mode.
                setViewMode(it as Int)
        }

        selectionViewModel.isLoadingView.observe(viewLifecycleOwner) {
            // A true value resets isLoading, not isLoadingView, and drops every adapter selection.
            if (it) {
                    selectionViewModel.isLoading.value = false
                adapter?.clearSelection()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            whenStarted {
                albumViewModel.albumsFlowState.collectLatest {
                    if (it.isNotEmpty()) {
                        val navController = findNavController()
                        val currentDestination = navController.currentDestination
                        // Navigating only from tabFragment keeps the action from firing from
                        // another destination, where that action id would not apply.
                        if(currentDestination?.id == R.id.tabFragment) {
                            val songList = ActionTabFragmentToGroupOptionBottomSheet(
                                it.toTypedArray(), true
                            )
                            navController.navigate(
                                songList
                            )
                        }
                    }
                }
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    override fun onAlbumClick(albumId: Long) {
        // Runs in the view model's scope, so the coroutine is not cancelled when this fragment's
        // view is destroyed.
        albumViewModel.viewModelScope.launch {
            AlbumOptionMenuCoroutine(albumViewModel, albumId)()
        }
    }

    override fun onAlbumMoreClick(position: Int, albumName: String, albumId: Long) {
        // While an action mode is open, a more-click becomes a selection toggle instead of
        // navigation.
        if (getActionMode() != null) toggleSelection(position) else {

            val navController = findNavController()
            val currentDestination = navController.currentDestination
            if(currentDestination?.id == R.id.tabFragment) {
                val bundle = Bundle().apply {
                    putString("albumName", albumName)
                    putLong("albumId", albumId)
                }

                navController.navigate(
                    R.id.action_tabFragment_to_albumSongFragment, bundle
                )
            }

        }
    }

    override fun onAlbumLongClick(position: Int) {
        if (getActionMode() == null) {
            val mActivity = activity as MainActivity
            // The action mode must exist before toggleSelection, which updates its title or
            // finishes it.
            mActivity.startActionMode()
            adapter?.selectedPosition = RecyclerView.NO_POSITION
        }
        toggleSelection(position)
    }

    /**
     * Casts the host to MainActivity, so any other host activity throws here.
     */
    private fun getActionMode(): ActionMode? {
        val mActivity = activity as MainActivity
        return mActivity.actionMode
    }

    /**
     * Keeps selectionViewModel.albums in step with the adapter: after the toggle, a selected item
     * is added and an unselected one removed.
     */
    fun toggleSelection(position: Int) {
        adapter?.toggleSelection(position)
        val isSelected = adapter?.isSelected(position)
        if (isSelected == true) {
            selectionViewModel.albums.add(adapter?.getItem(position)!!)
        } else {
            selectionViewModel.albums.remove(adapter?.getItem(position)!!)
        }
        val count = adapter?.selectedCount()
        // Deselecting the last item closes the action mode. Otherwise, with 3 selected, the title
        // becomes "3" followed by the items_selected string.
        if (count == 0) {
            getActionMode()?.finish()
        } else {
            getActionMode()?.title = "$count" + resources.getString(R.string.items_selected)
            getActionMode()?.invalidate()
        }
    }

    companion object {
        @JvmField
        val SORT_OPTIONS = arrayOf(
            "album ASC",
            "album DESC",
            "artist ASC",
            "artist DESC",
            "maxyear ASC",
            "maxyear DESC",
        )
    }
}
