/*
 * Shows the artist list in a RecyclerView and turns taps into either navigation or
 * multi-selection. A tap on an artist starts the activity's action mode if none is active, then
 * toggles that row; while action mode is active, a menu tap also toggles instead of opening the
 * artist's songs. Each toggle mirrors the row into the shared PlayShareViewModel queue, so adapter
 * selection and queue stay in step. Long-clicks ask ArtistViewModel for option data, which comes
 * back through optionEvents and opens a bottom sheet. The binding and adapter exist only between
 * onCreateView and onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.args.ActionTabFragmentToGroupOptionBottomSheet
import app.viewmodels.artistOptionMenu
import app.viewmodels.ArtistViewModel
import app.viewmodels.PlayShareViewModel
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.binding.RecycleListBinding

class AllArtistFragment : Fragment(), ArtistAdapter.ArtistClickListener {

    private val artistViewModel: ArtistViewModel by activityViewModels()
    private val songViewModel: PlayShareViewModel by activityViewModels()

    /**
     * Navigation is attempted only while tabFragment is the current destination; from any other
     * destination this action is skipped.
     */
    override fun onArtistMenuClick(index: Int, artistName: String, artistId: Long) {
        if (actionMode != null) {
            toggleSelection(index)
        } else {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.tabFragment) {
                val arg = bundleOf("artistName" to artistName, "artistId" to artistId)
                navController.navigate(R.id.action_tabFragment_to_artistSongFragment, arg)
            }
        }
    }

    /**
     * Selection is toggled after action mode starts, so the first click both enters selection mode
     * and selects the tapped row.
     */
    override fun onArtistClick(index: Int) {
        if (actionMode == null){
            (activity as MainActivity).startActionMode()
        }
        toggleSelection(index)
    }

    /**
     * Flips the row's selection, then adds or removes the same artist in the shared queue
     * depending on the new state. With a count of zero the action mode ends; otherwise its title
     * shows the count, so 3 selected rows give "3" followed by the items_selected string, and
     * invalidate refreshes its menu.
     */
    private fun toggleSelection(index: Int) {
        adapter?.toggleItem(index)
        val isSelected = adapter?.isSelected(index) == true
        if (isSelected){
            val artist = adapter?.getItem(index)!!
            songViewModel.queue.add(artist)
        }else{
            val artist = adapter?.getItem(index)!!
            songViewModel.queue.remove(artist)
        }
        val count = adapter?.getSelectedCount()

        if (count == 0) {
            actionMode?.finish()
        } else {
            actionMode?.title = "$count" + requireContext().getString(R.string.items_selected)
            actionMode?.invalidate()
        }
    }

    override fun onArtistLongClick(artistId: Long) {
        // Launched in the view model's scope, so the request is not tied to this fragment's view;
        // its result arrives through optionEvents.
        artistViewModel.viewModelScope.launch {
            artistViewModel.artistOptionMenu(artistId)
        }
    }

    private var binding : RecycleListBinding? = null
    private var adapter: ArtistAdapter? = null

    /**
     * Read from the activity on every access, so it reflects an action mode started or finished
     * elsewhere.
     */
    private val actionMode: ActionMode? get() {
       return (activity as MainActivity).actionMode
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = RecycleListBinding.inflate(
            inflater,
            container
        )
        return binding!!.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The spinner stays visible until the first list is collected.
        binding!!.loadingSpinner.visibility = VISIBLE

        val fastScroller = binding!!.fastScroller
        val layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.layoutManager = layoutManager
        adapter = ArtistAdapter(this)
        binding!!.recyclerView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // whenStarted suspends collection while the view is below STARTED, and collectLatest
            // cancels handling of an older list when a newer one arrives.
            whenStarted {
                artistViewModel.artistsFlow.collectLatest { list ->
                    adapter?.submitList(list)
                    binding!!.loadingSpinner.visibility = View.GONE
                    // An empty list hides the RecyclerView and shows the no_songs text in its
                    // place.
                    if (list.isEmpty()) {
                        binding!!.emptyText.visibility = VISIBLE
                        binding!!.emptyText.text = getString(R.string.no_songs)
                        binding!!.recyclerView.visibility = View.GONE
                    } else {
                        binding!!.emptyText.visibility = View.GONE
                        binding!!.recyclerView.visibility = VISIBLE
                    }
                }
            }
        }

        fastScroller.setRecyclerView(binding!!.recyclerView)
        fastScroller.setup()

        songViewModel.isLoadingView.observe(viewLifecycleOwner) {
            // A true value resets isLoading to false and clears the adapter's selection.
            if (it){
                songViewModel.isLoading.value = false
                adapter?.clearSelection()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            whenStarted {
                artistViewModel.optionEvents.collectLatest { list ->
                    if (list.isNotEmpty()) {
                        val navController = findNavController()
                        if (navController.currentDestination?.id == R.id.tabFragment) {
                            val arg = ActionTabFragmentToGroupOptionBottomSheet(list.toTypedArray(), false)
                            navController.navigate(arg)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both references releases the view hierarchy once the view is destroyed, while
        // the fragment itself may live on.
        adapter = null
        binding = null
    }
}
