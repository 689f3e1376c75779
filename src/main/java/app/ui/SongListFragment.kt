/*
 * Shows the library's songs in a RecyclerView with a fast scroller, a loading spinner and an empty
 * message, fed by LibraryViewModel.songs. A tap plays the list from that position. While the
 * activity's action mode is open, taps and long presses toggle selection instead. Selected songs
 * are mirrored into PlayShareViewModel.songs, and the selection count sets the action mode's title
 * or ends it. A song posted to selectedSongView is removed by path from songsData. The menu opens
 * an options sheet only when the nav destination is the tab fragment.
 */
package app.ui

import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.args.ActionTabFragmentToOptionBottomSheet
import app.viewmodels.LibraryViewModel
import app.viewmodels.PlayShareViewModel
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.customclass.Song
import ui.adapter.SongClickListener
import ui.adapter.SongListAdapter
import ui.binding.RecycleListBinding

class SongListFragment : Fragment(), SongClickListener {
    // Both view models are scoped to the host activity.
    private val songsViewModel: LibraryViewModel by activityViewModels()
    // Shared selection state and song updates
    private val selectionViewModel: PlayShareViewModel by activityViewModels()

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through ?. so that calls
     * arriving after the view is gone do nothing.
     */
    var songAdapter: SongListAdapter? = null
    /**
     * The cast throws if this fragment is hosted by any activity other than MainActivity.
     */
    fun requireMainActivity(): MainActivity {
        return activity as MainActivity
    }
    /**
     * Valid only between onCreateView and onDestroyView; the !! uses below rely on that window.
     */
    private var binding: RecycleListBinding? = null

    // --- Selection Toggling and Removal ---
    private fun toggleSelection(position: Int) {
        // Toggling comes first so that isSelected below reads the new state.
        songAdapter?.toggle(position)

        // --- Add/Remove from selectionViewModel ---
        val isSelected = songAdapter?.isSelected(position) ?: false
        // Keeps the shared selection list in step with the adapter: a row added on select is
        // removed again on deselect.
        if (isSelected){
            songAdapter?.getSongAt(position)?.let { selectionViewModel.songs.add(it) }
        }else{
            songAdapter?.getSongAt(position)?.let { selectionViewModel.songs.remove(it) }
        }
        // --- end add/remove ---

        val selectionCount = songAdapter?.selectedCount()
        // Deselecting the last row ends action mode; otherwise the title shows the count, for
        // example "3" directly followed by the items_selected text.
        if (selectionCount == 0){
            requireMainActivity().actionMode?.finish()
        }else{
            requireMainActivity().actionMode?.title = "$selectionCount${getString(R.string.items_selected)}"
            requireMainActivity().actionMode?.invalidate()
        }
    }

    override fun onSongLongClick(song: Song, position: Int) {
        // Action mode starts only once; the toggle that follows makes the first long press select
        // its row.
        if (requireMainActivity().actionMode == null){
            requireMainActivity().startActionMode() // Start Selection mode
        }
        toggleSelection(position)
    }

    override fun onSongClick(list: ArrayList<Song>, position: Int) {
        Log.d("TAGKAM", "onSongClick: ")
        // While action mode is open, a tap changes the selection instead of playing.
        if (requireMainActivity().actionMode != null){ // Currently in Selection Mode
            toggleSelection(position)
        }else { // Not in selection mode
            requireMainActivity().playSongs(list, position, "scn.QUEUE_ALL_SONG")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecycleListBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both references lets the old view hierarchy be freed while the fragment lives
        // on; onViewCreated builds them again.
        binding = null
        songAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The spinner stays up until the first songs emission hides it.
        binding!!.loadingSpinner.visibility = View.VISIBLE  // show spinner first
        // Set up adapter and RecyclerView
        songAdapter = SongListAdapter(this)
        binding!!.recyclerView.adapter = songAdapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(activity)

        // Observe songs list with the view lifecycle owner.
        songsViewModel.songs.observe(viewLifecycleOwner) { songList ->
            binding!!.loadingSpinner.visibility = View.GONE  // hide spinner after list ready
            songAdapter?.submitList(songList)

            // Check if empty
            if (songAdapter?.itemCount == 0) {
                binding!!.emptyText.visibility = View.VISIBLE
                binding!!.emptyText.text = getString(R.string.no_songs)
                binding!!.recyclerView.visibility = View.GONE
            } else {
                binding!!.emptyText.visibility = View.GONE
                binding!!.recyclerView.visibility = View.VISIBLE
            }
        }

        // Set RecyclerView for fast scroller
        binding!!.fastScroller.setRecyclerView(binding!!.recyclerView)
        // The fast scroller is attached after the adapter and layout manager are in place.
        binding!!.fastScroller.setup()

        // Refresh the adapter whenever isLoadingView changes.
        selectionViewModel.isLoadingView.observe(viewLifecycleOwner) {
            // Any emission refreshes the adapter; the emitted value itself is ignored.
            songAdapter?.refresh()
        }

        selectionViewModel.selectedSongView.observe(viewLifecycleOwner) { selectedSong ->
            Log.d("TAG", "removeSongFromAdapter: albumSongFragment $selectedSong")
            selectedSong?.let { song ->
                val currentList = songsViewModel.songsData.value?.let { ArrayList(it) }
                currentList?.let { list ->
                    val index = list.indexOfFirst { it.path == song.path }
                    if (index != -1) {
                        list.removeAt(index)
                        // Setting the value here runs on the main thread, where this observer is
                        // called, and notifies songsData's observers.
                        songsViewModel.songsData.value = list
                    }
                }
            }
        }
    }

    override fun onSongMenuClick(view: View, song: Song) {
        val navController = findNavController()
        // Navigates only from the tab fragment, so a tap made while another destination is showing
        // does not fire this action.
        if (navController.currentDestination?.id == R.id.tabFragment) {
            val action = ActionTabFragmentToOptionBottomSheet(song = song)
            navController.navigate(action)
        }
    }

    companion object {
        /**
         * Eight MediaStore ORDER BY clauses in ascending and descending pairs: even indexes sort
         * ascending, odd ones descending. For example, index 5 gives "artist DESC".
         */
        val SORT_ORDERS = arrayOf(
            MediaStore.Audio.AudioColumns.TITLE + " ASC",
            MediaStore.Audio.AudioColumns.TITLE + " DESC",
            MediaStore.Audio.AudioColumns.ALBUM + " ASC",
            MediaStore.Audio.AudioColumns.ALBUM + " DESC",
            MediaStore.Audio.AudioColumns.ARTIST + " ASC",
            MediaStore.Audio.AudioColumns.ARTIST + " DESC",
            MediaStore.Audio.AudioColumns.YEAR + " ASC",
            MediaStore.Audio.AudioColumns.YEAR + " DESC"
        )
    }
}
