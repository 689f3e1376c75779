/*
 * Shows RecentSongViewModel's songs and keeps multi-select in step with the activity. The selected
 * songs live in the activity-scoped PlayShareViewModel. A long press starts the action mode, and
 * while it is active taps toggle selection instead of playing. The spinner stays until the first
 * list arrives.
 */
package app.ui.songs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.args.ActionTabFragmentToOptionBottomSheet
import app.viewmodels.PlayShareViewModel
import app.viewmodels.RecentSongViewModel
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.customclass.Song
import ui.adapter.SongClickListener
import ui.adapter.SongListAdapter
import ui.binding.RecycleListBinding

/**
 * The tab screen's "recently added" page: the songs added in the last days, played, selected and
 * opened in the options sheet like the all-songs page.
 */
class SongsFragment : Fragment(), SongClickListener {
    val viewModel: RecentSongViewModel by viewModels()
    /**
     * Activity-scoped, so the selected songs outlive this fragment's view.
     */
    private val selectionViewModel: PlayShareViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private var binding: RecycleListBinding? = null
    private var songAdapter: SongListAdapter? = null

    private fun mainActivity() = activity as MainActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecycleListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.loadingSpinner.visibility = View.VISIBLE
        songAdapter = SongListAdapter(this)
        binding!!.recyclerView.adapter = songAdapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        // An empty list shows the empty text and hides the list; a non-empty list does the
        // reverse.
        viewModel.songsView.observe(viewLifecycleOwner) { songs ->
            binding!!.loadingSpinner.visibility = View.GONE
            songAdapter?.submitList(songs)
            binding!!.emptyText.visibility = if (songs.isEmpty()) View.VISIBLE else View.GONE
            binding!!.recyclerView.visibility = if (songs.isEmpty()) View.GONE else View.VISIBLE
        }
        binding!!.fastScroller.setRecyclerView(binding!!.recyclerView)
        binding!!.fastScroller.setup()
        // Any emission of isLoadingView refreshes the adapter, whatever its value.
        selectionViewModel.isLoadingView.observe(viewLifecycleOwner) { songAdapter?.refresh() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The adapter is released too, because it holds this fragment as its click listener.
        songAdapter = null
    }

    /**
     * Keeps the adapter's selection and the shared songs list in step. The song is added when its
     * row becomes selected and removed when the row is cleared.
     */
    private fun toggleSelection(position: Int) {
        // Does nothing once the view is gone.
        val adapter = songAdapter ?: return
        adapter.toggleSelection(position)
        val song = adapter.getItem(position)
        if (adapter.isSelected(position)) selectionViewModel.songs.add(song) else selectionViewModel.songs.remove(song)
        val count = adapter.getSelectedCount()
        // The last deselection ends the action mode. Otherwise the title shows the count, for
        // example 3 followed by the items_selected text.
        if (count == 0) {
            mainActivity().actionMode?.finish()
        } else {
            mainActivity().actionMode?.title = "$count${getString(R.string.items_selected)}"
            mainActivity().actionMode?.invalidate()
        }
    }

    override fun onSongClick(list: ArrayList<Song>, position: Int) {
        // Plays with a fixed queue source key for this page.
        if (mainActivity().actionMode != null) toggleSelection(position)
        else mainActivity().playSongs(list, position, "scn.QUEUE_RECENT")
    }

    override fun onSongLongClick(song: Song, position: Int) {
        // The first long press opens the action mode. Every long press toggles, so a long press on
        // a selected row deselects it.
        if (mainActivity().actionMode == null) mainActivity().startActionMode()
        toggleSelection(position)
    }

    override fun onSongMenuClick(view: View, song: Song) {
        val navController = findNavController()
        // Navigates only while tabFragment is current, so a second tap after the sheet opens does
        // nothing.
        if (navController.currentDestination?.id == R.id.tabFragment) {
            navController.navigate(ActionTabFragmentToOptionBottomSheet(song))
        }
    }
}
