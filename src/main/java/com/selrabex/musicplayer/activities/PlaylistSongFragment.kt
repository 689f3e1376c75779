/*
 * Shows the songs of one playlist in a list the user can reorder by dragging, starts playback
 * through the host activity, and saves the edited order when the fragment stops. The playlist name
 * and id come from the navigation arguments in onViewCreated, and the id is passed to the view
 * model, whose result replaces the adapter's song list. Song taps and the fab turn the members
 * into Song objects, put them in a Bundle and send it to MainActivity as a media action.
 * onViewCreated needs the binding that onCreateView sets, and onDestroyView clears both the
 * adapter and the binding.
 */
package com.selrabex.musicplayer.activities

import app.lifecycle.args.ActionPlaylistSongFragmentToPlaylistSongBottomSheet
import app.lifecycle.args.PlaylistSongFragmentArgs
import android.content.res.Configuration
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.binding.PlaylistSongsBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.playlist.Members
import com.selrabex.musicplayer.playlist.Playlist
import com.selrabex.musicplayer.customclass.Song
import app.touch.DragStartListener
import dragdrop.ItemDragCallback
import app.listener.SongClickListener
import app.viewmodels.PlaylistSongViewModel
import app.viewmodels.updateOrders
import app.viewmodels.updatePlaylist
import app.ui.SongListAdapter
import androidx.navigation.fragment.findNavController

/**
 * Serves as the click listener for the fab, for song rows and for drag handles, so the adapter and
 * binding can call back into it.
 */
class PlaylistSongFragment: Fragment(), View.OnClickListener,
    SongClickListener, DragStartListener {

    companion object {
        /**
         * Passed as the selected position for shuffle play, so the new queue starts at index 0.
         */
        const val DEFAULT_FLAG = 0
    }

    // View binding: q = root, s = fav fab, t = recycler view, u = toolbar
    private var binding: PlaylistSongsBinding? = null
    /**
     * Read lazily from the navigation arguments; only onViewCreated reads it, to fill playlistName
     * and playlistId.
     */
    private val args: PlaylistSongFragmentArgs by navArgs()
    /**
     * Set from args in onViewCreated and then used to build the queue name and the Playlist saved
     * in onStop.
     */
    private var playlistName: String? = null
    /**
     * Stays 0 until onViewCreated copies the id from args.
     */
    private var playlistId = 0
    /**
     * Holds the list shown on screen; once onDestroyView sets it to null, onStop saves nothing and
     * the fab click returns early.
     */
    private var songAdapter: SongListAdapter? = null
    /**
     * Created together with the adapter in onViewCreated; startDrag expects it to be set already.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private val viewModel: PlaylistSongViewModel by viewModels()

    /**
     * Converts each Members to a Song in list order, so position still points at the tapped row in
     * the new queue.
     */
    override fun onSongSelected(songs: ArrayList<Members>, position: Int) {

        val mList: ArrayList<Song> = ArrayList()
        for (t in songs) {
            mList.add(t.toSong())
        }

        val bundle = Bundle()
        bundle.putInt("selected.position", position)
        // The queue name joins the prefix, the name and the id, so name "Rock" with id 7 gives
        // "scn.QUEUE_PLAYLISTRock7".
        bundle.putString("current.queue.name", "scn.QUEUE_PLAYLIST" + playlistName + playlistId)
        bundle.putParcelableArrayList("song.queue.name", mList)

        (activity as MainActivity).sendMediaAction(bundle, "action.all.songs")
        // After the queue is sent, playback starts through the activity's media controller; if no
        // controller is attached, the play call is skipped.
        val mController = MediaControllerCompat.getMediaController(activity as MainActivity)
        if (mController != null) {
            mController.transportControls.play()
        }
    }

    /**
     * Each required view is looked up in order, and missingId always holds the id being checked;
     * if the fab is found but the recycler view is not, the exception names fav_recycler_view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fav_screen, container, false)
        val layout = view as CoordinatorLayout
        var missingId = R.id.fav_fab
        val favFab = view.findViewById<FloatingActionButton>(R.id.fav_fab)
        if (favFab != null) {
            missingId = R.id.fav_recycler_view
            val favRecyclerView = view.findViewById<RecyclerView>(R.id.fav_recycler_view)
            if (favRecyclerView != null) {
                missingId = R.id.toolbar
                val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                if (toolbar != null) {
                    // The root CoordinatorLayout is passed twice, as the first two arguments of
                    // the binding.
                    val newBinding = PlaylistSongsBinding(layout, layout, favFab, favRecyclerView, toolbar)
                    binding = newBinding
                    return newBinding.q as CoordinatorLayout
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Sends an empty bundle with the reset action after every list update; the ?. calls mean
     * nothing is sent while the fragment has no activity.
     */
    override fun resetIds() {
        (activity as MainActivity?)?.sendMediaAction(Bundle(), "action.reset.ids")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        songAdapter = null
        binding = null
    }

    /**
     * Saves the playlist when the fragment stops: a list of 5 songs saves Playlist(name, 5) with
     * this id, followed by the song order.
     */
    override fun onStop() {
        super.onStop()

        if (songAdapter != null) {
            val songList = songAdapter?.songs
            if (songList != null) {
                val playlist = Playlist(playlistName!!, songList.size)
                playlist.id = playlistId
                viewModel.updatePlaylist(playlist)
                // Receives the adapter's list in its current order, including any reordering done
                // by dragging.
                viewModel.updateOrders(songList)
            }
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.fav_fab -> {

                // Returns with no message when there is no adapter; an empty list shows a toast
                // instead.
                val mSongs = songAdapter?.songs ?: return
                if (mSongs.isEmpty()) {
                    Toast.makeText(requireContext(), resources.getString(R.string.no_songs), Toast.LENGTH_SHORT).show()
                    return
                }

                val mList: ArrayList<Song> = ArrayList()
                for (t in mSongs) {
                    mList.add(t.toSong())
                }

                val bundle = Bundle()
                bundle.putInt("selected.position", DEFAULT_FLAG)
                bundle.putParcelableArrayList("song.queue.name", mList)

                (activity as MainActivity).sendMediaAction(bundle, "action.play.shuffle")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setupToolbar(binding!!.u as Toolbar)

        binding!!.run {
            (s as FloatingActionButton).setOnClickListener(this@PlaylistSongFragment)

            val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            // Falls back to 38 when no theme index has been stored; the index picks the accent
            // colour used for the fab tint.
            val themeIndex = prefs.getInt("theme_index", 38)
            s.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), utils.AppHelpers.accentColorRes(requireContext(), themeIndex))

            playlistName = args.playlistName
            (u as Toolbar).title = args.playlistName
            playlistId = args.playlistId

            (t as RecyclerView).run {
                // Tells the RecyclerView that its size does not change when the adapter contents
                // change.
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext())

                val adapter = SongListAdapter(this@PlaylistSongFragment, this@PlaylistSongFragment)
                this.adapter = adapter

                songAdapter = adapter

                // The same adapter instance serves as both the list's adapter and the target of
                // the drag callback, so moves made by dragging change the list that onStop saves.
                val callback = ItemDragCallback(adapter, false)
                val helper = ItemTouchHelper(callback)
                helper.attachToRecyclerView(this)
                itemTouchHelper = helper
            }

            // The id must be set before result is observed, so the view model knows which
            // playlist's songs to deliver.
            viewModel.setPlaylistId(playlistId)
            // distinctUntilChanged drops an emission that equals the previous one, so an identical
            // list does not rebuild the rows.
            viewModel.result.distinctUntilChanged().observe(viewLifecycleOwner, Observer { list ->
                songAdapter?.run {
                    songs = list as ArrayList<Members>
                    notifyDataSetChanged()
                }
                resetIds()
            })

            u.run {
                inflateMenu(R.menu.menu_playlist)

                setOnMenuItemClickListener { item ->
                    val currentOrientation = this@PlaylistSongFragment.resources.configuration.orientation
                    when (item.itemId) {
                        R.id.sortDialog -> {
                            // Opens the sort dialog without the sort-by-name choice; the chosen
                            // order is passed to viewModel.sortData.
                            val sortFragment = SortDialogFragment(showSortByName = false) { sortBy -> viewModel.sortData(sortBy) }

                            val transaction = parentFragmentManager.beginTransaction()

                            // Specify a transition animation
                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

                            // In portrait the dialog is shown through a parent-manager transaction
                            // with the open transition; in other orientations it uses the child
                            // manager and no transition is set.
                            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                                sortFragment.show(transaction, "SortFragment")
                            }else{
                                sortFragment.show(childFragmentManager, "SortFragment")
                            }
                            true
                        }
                        R.id.addSongs -> {
                            // Passes the playlist id under the key "id" to the add-songs screen.
                            this@PlaylistSongFragment.findNavController().navigate(R.id.action_playlistSongFragment_to_addSongFragment,
                                Bundle().apply { putInt("id", playlistId) })
                            true
                        }
                        else -> false
                    }
                }
            }
        }
    }

    /**
     * Navigates only while this fragment is the current destination, because the action is defined
     * from here; if another destination, such as a bottom sheet opened by an earlier tap, is
     * current, the call does nothing.
     */
    override fun onMemberClick(members: Members) {
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.playlistSongFragment){
            val actionPlaylistSongToPlaylistSongBottomSheet =
                ActionPlaylistSongFragmentToPlaylistSongBottomSheet(members)
            findNavController().navigate(actionPlaylistSongToPlaylistSongBottomSheet)
        }
    }

    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        // Passes the drag request from the row's handle to the helper attached in onViewCreated.
        itemTouchHelper!!.startDrag(viewHolder)
    }
}
