/*
 * Shows a searchable song list: each list published by SearchViewModel.songsView, and each text
 * change in the toolbar's search view, goes through filterSongs, and the result is submitted to a
 * SongAdapter. Tapping a song sends a one-song queue to MainActivity as a media action, and the
 * option tap opens a bottom sheet for that song. When PlayShareViewModel publishes a selected
 * song, the first song with the same path is removed from SearchViewModel.songs. The binding and
 * adapter exist only from onCreateView to onDestroyView, so code using binding!! must run inside
 * that span.
 */
package com.selrabex.musicplayer.activities

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.args.ActionSearchFragmentToOptionBottomSheet
import app.lifecycle.args.SearchFocusListener
import app.ui.SongAdapter
import app.viewmodels.PlayShareViewModel
import app.viewmodels.SearchViewModel
import ui.binding.ToolbarListBinding
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import java.util.ArrayList
import java.util.Locale

class SearchFragment : Fragment(), SearchView.OnQueryTextListener {
    var binding: ToolbarListBinding? = null
    var adapter: SongAdapter? = null

    val searchViewModel: SearchViewModel by activityViewModels()

    val sharedViewModel: PlayShareViewModel by activityViewModels()

    companion object {
        // Keeps songs, in their original order, whose title, artist name or album name contains
        // the query as a substring. An empty query keeps every song, since indexOf of an empty
        // string returns 0. Example: "Ro" becomes "ro", and "Rock Song" lowercases to "rock song",
        // index 0, so it is kept. The result is always a new ArrayList and the input is not
        // changed.
        fun filterSongs(songList: ArrayList<Song>, query: String): ArrayList<Song> {
            // The query and the song fields are lowercased alike, with Locale.ROOT.
            val lowerCaseQuery = query.lowercase(Locale.ROOT)
            val filteredModelList: ArrayList<Song> = ArrayList()
            val trackList = songList.filter { track ->
                track.title.lowercase(Locale.ROOT).indexOf(lowerCaseQuery) >= 0
                        || track.artistName.lowercase(Locale.ROOT).indexOf(lowerCaseQuery) >= 0
                        || track.albumName.lowercase(Locale.ROOT).indexOf(lowerCaseQuery) >= 0
            }
            filteredModelList.addAll(trackList)
            return filteredModelList
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?, ): View {
        binding = ToolbarListBinding.a(inflater, container)
        return binding!!.q as RelativeLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so these references are dropped to let the old view
        // hierarchy and adapter go; the next onCreateView sets the binding again.
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = activity as MainActivity
        mainActivity.setupToolbar(binding!!.s as Toolbar)

        (binding!!.t as RecyclerView).layoutManager = LinearLayoutManager(requireActivity())
        (binding!!.t as RecyclerView).itemAnimator = null

        // Plays only the tapped song: the queue holds that one song, so selected position 0 is
        // that song.
        val onPlayAllSongFileClick: (track: Song, position: Int) -> Unit =
            { track, position ->
                val mBundle = Bundle()
                mBundle.putInt("selected.position", 0)
                val songs = arrayOf(track)

                mBundle.putParcelableArrayList("song.queue.name", arrayListOf(*songs))
                (activity as MainActivity).sendMediaAction(
                    mBundle, "action.all.file.songs", )
            }

        val onTrackOptionClick: (view: View, track: Song) -> Unit =
            { _, track ->
                val navController = findNavController()
                if (navController.currentDestination?.id == R.id.searchFragment) {
                    val action = ActionSearchFragmentToOptionBottomSheet(track)
                    navController.navigate(action)
                }
            }
        adapter = SongAdapter(onPlayAllSongFileClick, onTrackOptionClick)
        (binding!!.t as RecyclerView).adapter = adapter


        // Each new list is filtered by the query in the search view, and an empty query shows
        // every song.
        searchViewModel.songsView.observe(viewLifecycleOwner) { list ->
            val menuItem = (binding!!.s as Toolbar).menu.findItem(R.id.action_search)
            // Without a SearchView in the menu item, the list is shown unfiltered.
            val searchView: SearchView? = menuItem.actionView as SearchView?
            if (searchView != null) {
                val query = searchView.query.toString()
                val filterList = filterSongs(list as ArrayList<Song>, query)
                adapter?.submitList(filterList)
            } else {
                adapter?.submitList(list)
            }
        }
        (binding!!.s as Toolbar).inflateMenu(R.menu.search_)
        val menuItem = (binding!!.s as Toolbar).menu.findItem(R.id.action_search)
        val searchView: SearchView? = menuItem.actionView as SearchView?
        searchView?.setOnQueryTextListener(this)
        searchView?.queryHint = getString(R.string.search_hint)
        // Expands the search view so the text field is open at once.
        searchView?.isIconified = false
        searchView?.setOnQueryTextFocusChangeListener(SearchFocusListener(this))

        sharedViewModel.selectedSongView.observe(viewLifecycleOwner) { selectedSong ->
            removeSongFromAdapter(selectedSong)
        }
    }


    /**
     * A null selected song or a null songs value does nothing. The list is copied before removal,
     * so the object held by the LiveData is not changed in place. Assigning the copy publishes it
     * as a new value. If no path matches, nothing is published.
     */
    private fun removeSongFromAdapter(selectedSong: Song?) {
        Log.d("TAG", "removeSongFromAdapter: albumSongFragment $selectedSong")
        selectedSong?.let {
            // Copy the list of songs from the ViewModel
            val currentSongList = searchViewModel.songs.value?.let { songs -> ArrayList(songs) }
            // Drop the first song with the same path and publish the new list
            currentSongList?.let { list ->
                var index = -1
                for (i in list.indices) {
                    if (list[i].path == it.path) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    list.removeAt(index)
                    searchViewModel.songs.value = list
                }
            }
        }
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false leaves submit to the SearchView's default handling; filtering already
        // happens on each change.
        return false
    }

    /**
     * Scrolling to position 0 puts the first match in view. While songsView has no value yet,
     * nothing is filtered. Returning true marks the change as handled.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        if (searchViewModel.songsView.value != null) {
            val filterList = filterSongs(searchViewModel.songsView.value as ArrayList<Song>, newText)
            adapter?.submitList(filterList)
            (binding?.t as RecyclerView?)?.scrollToPosition(0)
        }
        return true
    }
}
