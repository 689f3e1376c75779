/*
 * Shows one artist's songs in a vertical list and that artist's albums in a horizontal list inside
 * the toolbar, both loaded by the artist id from the navigation arguments and filled from the
 * fragment's own view model through LiveData observers. Song taps either play the list as a queue
 * or, while the activity's action mode is open, toggle selection. Each selection change is
 * mirrored into the activity-scoped shared view model's song list. The shared view model also
 * drives clearing the selection and removing a song from the shown list. View references live only
 * from onCreateView until onDestroyView.
 */
package com.selrabex.musicplayer.activities

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.args.ActionArtistSongFragmentToOptionBottomSheet
import app.lifecycle.args.ArtistSongFragmentArgs
import app.ui.AlbumAdapter
import app.viewmodels.ArtistSongViewModel
import app.viewmodels.PlayShareViewModel
import com.selrabex.musicplayer.customclass.Song
import ui.adapter.SongClickListener
import com.selrabex.musicplayer.FragmentMenuClickListener
import com.selrabex.musicplayer.R
import ui.adapter.SongListAdapter
import databinding.ArtistScreenBinding

class ArtistSongFragment : Fragment(), View.OnClickListener, SongClickListener,
    AlbumAdapter.AlbumClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; every `!!` use outside that window
     * throws.
     */
    private var binding: ArtistScreenBinding? = null
    /**
     * Throws ClassCastException if the fragment is hosted by any activity other than MainActivity.
     */
    private val mainActivity: MainActivity get() = (activity as MainActivity)
    private var songAdapter: SongListAdapter? = null
    /**
     * Scoped to the activity, so other fragments see the same instance; vm below is scoped to this
     * fragment only.
     */
    private val sharedViewModel: PlayShareViewModel by activityViewModels()
    private val vm: ArtistSongViewModel by viewModels()
    /**
     * Stays 0 until onViewCreated copies it from the arguments; it becomes part of the play queue
     * name.
     */
    private var artistId: Long = 0
    private var toolbarAdapter: AlbumAdapter? = null

    private val args: ArtistSongFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ArtistScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        artistId = args.artistId

        binding!!.artistFab.setOnClickListener(this)
        binding!!.toolbar.title = args.artistName
        mainActivity.setupToolbar(binding!!.toolbar)

        val recyclerView = binding!!.albumRecyclerView
        val toolbarRecyclerView = binding!!.toolbarRecyclerView

        toolbarRecyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        toolbarAdapter = AlbumAdapter(this ,2)
        toolbarRecyclerView.adapter = toolbarAdapter

        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        songAdapter = SongListAdapter(this)

        // Loads are started before the observers attach; LiveData still delivers the latest value
        // once each observer becomes active.
        vm.getSongsFromArtist(args.artistId)
        vm.getAllAlbumsFromArtist(args.artistId)

        // The song adapter is attached only when the first list arrives, so the list has no
        // adapter before then.
        vm.songs.observe(viewLifecycleOwner) { songAdapter?.submitList(it); recyclerView.adapter = songAdapter }
        vm.albums.observe(viewLifecycleOwner) { toolbarAdapter?.submitList(it) }

        // A true value resets the shared loading flag and drops every selected row in the adapter.
        sharedViewModel.isLoadingView.observe(viewLifecycleOwner) {
            if (it){
                sharedViewModel.isLoading.value=false
                songAdapter?.clearSelection()
            }
        }

        // Removes the first song whose path matches, e.g. list [a, b, c] and b's path gives index
        // 1 and leaves [a, c]. A fresh ArrayList is posted so observers get a new list instance.
        sharedViewModel.selectedSongView.observe(viewLifecycleOwner) { song ->
            Log.d("TAG", "removeSongFromAdapter: albumSongFragment $song")
            if (song != null) {
                val liveData = vm.songsData
                val currentList = liveData.value?.toMutableList() ?: return@observe
                val index = currentList.indexOfFirst { it.path == song.path }
                if (index != -1) {
                    currentList.removeAt(index)
                    liveData.value = ArrayList(currentList)
                }
            }
        }

        binding!!.toolbar.inflateMenu(R.menu.menu_only_search)
        binding!!.toolbar.setOnMenuItemClickListener(FragmentMenuClickListener(4,this))
    }

    override fun onClick(v: View)
    {
        if (v.id == R.id.artist_fab)
        {
            // A song list not loaded yet, or empty, skips the shuffle action.
            if(vm.songs.value.isNullOrEmpty())
                return

            // Shuffle always starts from position 0 with the whole loaded song list as the queue.
            val bundle = Bundle()
            bundle.putInt("selected.position", 0)
            bundle.putParcelableArrayList("song.queue.name", vm.songs.value)
            mainActivity.sendMediaAction(bundle, "action.play.shuffle")
        }
    }

    override fun onSongMenuClick(view: View, song: Song)
    {
        // Navigating only from this destination keeps a repeated tap from firing the action after
        // the screen has already changed.
        val currentDestId = findNavController().currentDestination?.id
        if(currentDestId != R.id.artistSongFragment)
            return

        val action = ActionArtistSongFragmentToOptionBottomSheet(song)
        findNavController().navigate(action)
    }

    override fun onSongLongClick(song: Song, position: Int)
    {
        // The first long press opens action mode; later ones just toggle more rows.
        if (mainActivity.actionMode == null)
            mainActivity.startActionMode()
        toggleSelection(position)
    }

    override fun onSongClick(list: ArrayList<Song>, position: Int)
    {
        if (mainActivity.actionMode != null)
            toggleSelection(position)
        else{
            // The list must be non-empty; e.g. artist name "X" with id 12 gives
            // "scn.QUEUE_ARTISTX12".
            val queueName = "scn.QUEUE_ARTIST" + list[0].artistName +artistId
            mainActivity.playSongs(list, position, queueName)
        }
    }

    private fun toggleSelection(position: Int)
    {
        // The adapter's state is flipped first, and then read back to decide whether the song is
        // added to or removed from the shared list.
        songAdapter?.toggle(position)
        if (songAdapter?.isSelected(position) == true){
            val song = songAdapter?.getSongAt(position)
            sharedViewModel.songs.add(song!!)
        }else{
            val song = songAdapter?.getSongAt(position)
            sharedViewModel.songs.remove(song!!)
        }

        val count = songAdapter?.selectedCount()
        // Deselecting the last row closes action mode; otherwise the title shows the count, e.g. 3
        // gives "3" followed by the items-selected text.
        if (count == 0) {
            mainActivity.actionMode?.finish()
        } else {
            mainActivity.actionMode?.title = count.toString() + getString(R.string.items_selected)
            mainActivity.actionMode?.invalidate()
        }
    }

/**
 *********************************[ Album ]*******************************************
 */
    override fun onAlbumClick(albumId: Long) {}
    override fun onAlbumLongClick(v: Int) {
    }

    override fun onAlbumMoreClick(v: Int, albumName: String, albumId: Long){
        // Same destination guard as the song menu; the album name and id travel as bundle extras.
        val currentDestId = findNavController().currentDestination?.id
        if (currentDestId == R.id.artistSongFragment) {
            val bundle = Bundle().apply {
                putString("albumName", albumName)
                putLong("albumId", albumId)
            }
            findNavController().navigate(R.id.action_artistSongFragment_to_albumSongFragment,bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so adapters and binding are dropped here to avoid
        // holding destroyed views.
        toolbarAdapter = null
        songAdapter = null
        binding = null
    }

}
