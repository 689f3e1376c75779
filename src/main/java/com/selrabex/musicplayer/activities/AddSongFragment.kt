/*
 * Lets the user select several songs and append them to the playlist whose id arrives as a
 * navigation argument. onCreateView inflates the layout and builds the binding from views it looks
 * up by hand. onViewCreated connects the two buttons and the list to a multi-select adapter, which
 * is filled from a view model scoped to the activity. onClick either goes back, or turns the
 * checked songs into Members numbered after the current playlist size and passes them to the view
 * model. The binding must be built before onViewCreated dereferences it.
 */
package com.selrabex.musicplayer.activities

import ui.adapter.MultiSelectSongAdapter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.args.AddSongFragmentArgs
import ui.binding.AddSongBinding
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.playlist.Members
import app.viewmodels.PlaylistSongViewModel
import androidx.navigation.fragment.findNavController

class AddSongFragment : Fragment(), View.OnClickListener {

    /**
     * Stays 0 until onViewCreated copies it from the navigation arguments.
     */
    var playlistId = 0
    val songAdapter = MultiSelectSongAdapter()
    /**
     * Activity-scoped, so other fragments of the same activity share this instance and its loaded
     * data.
     */
    private val viewModel: PlaylistSongViewModel by activityViewModels()
    val args: AddSongFragmentArgs by navArgs()
    var binding: AddSongBinding?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.add_song_activity, container, false)
        // Each required child view is looked up in turn; the first missing one is reported by its resource name
        var missingId = R.id.btn_cancel
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        if (btnCancel != null) {
            missingId = R.id.btn_ok
            val btnOk = view.findViewById<Button>(R.id.btn_ok)
            if (btnOk != null) {
                missingId = R.id.divider
                val divider = view.findViewById<View>(R.id.divider)
                if (divider != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                    if (recyclerView != null) {
                        missingId = R.id.txt_np
                        val txtNp = view.findViewById<TextView>(R.id.txt_np)
                        if (txtNp != null) {
                            // Casts the inflated root to RelativeLayout, so a different root type
                            // in the layout would throw ClassCastException here.
                            val root = view as RelativeLayout
                            binding = AddSongBinding(root, btnCancel, btnOk, divider, recyclerView, txtNp)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the stored id becomes a readable resource name in the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playlistId = args.id

        (binding!!.s as Button).setOnClickListener(this)
        (binding!!.r as Button).setOnClickListener(this)

        val recyclerView = binding!!.u as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = songAdapter

        viewModel.loadSongs()
        // Each songs emission replaces the adapter's list and asks for a fresh member count for
        // this playlist.
        viewModel.songsLive.observe(viewLifecycleOwner) {
            songAdapter.setList(it)
            viewModel.fetchMemberCount(playlistId)
        }

        // Registers an empty observer, so memberCount has an active observer for as long as the
        // view lives.
        viewModel.memberCount.observe(viewLifecycleOwner) { }

        songAdapter.setSelectEnable(2)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.btn_cancel ->{
                // Navigate back
                findNavController().popBackStack()
            }
            R.id.btn_ok ->{
                val members = ArrayList<Members>()

                // Read at click time; new members are numbered starting from this count.
                val sizeOfPlaylist: Int = viewModel.getMemberCount(playlistId)
                Log.d("AddSong", "onClick: $sizeOfPlaylist")

                // If nothing is checked, members stays empty and the add below is still requested
                // with zero songs.
                val checkedpositions: List<Int> = songAdapter.getCheckedPositions()

                // Positions come from the adapter's checked set, so the selected songs keep that
                // order.
                val selectedSongs = checkedpositions.map { songAdapter.getItem(it) }

                // With 3 existing members and 2 selected songs, the runningIndex values are 3 and
                // 4.
                selectedSongs.forEachIndexed { index, song ->
                    members.add(
                        SongMembersMapper.toMembers(
                            song = song,
                            playlistId = playlistId,
                            runningIndex = (index + sizeOfPlaylist),
                        ),
                    )
                }

                // The first argument is the size after adding, 3 + 2 = 5 in the example above; the
                // size before adding is passed last.
                viewModel.addAllToPlaylist(
                    sizeOfPlaylist + members.size,
                    members,
                    playlistId,
                    sizeOfPlaylist
                )
                val context = requireActivity()
                val size = members.size
                // The text uses "song" for exactly one and "songs" for any other count, zero
                // included.
                Toast.makeText(
                    context,
                    size.toString() + " " + (if (size == 1) "song" else "songs") + " " + context.getString(
                        R.string.added_to_playlist
                    ), Toast.LENGTH_SHORT
                ).show()
                // Returns to the previous screen once the add has been requested and the toast has
                // been shown.
                findNavController().popBackStack()
            }
        }
    }


}
