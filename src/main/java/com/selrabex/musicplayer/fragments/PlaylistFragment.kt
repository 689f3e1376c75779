/*
 * Lists the user's playlists and offers a dialog for creating a new one. onCreateView inflates the
 * binding. onViewCreated sets up the toolbar, the create button and the RecyclerView with its
 * adapter, then observes the view model's playlists and hands each list to the adapter.
 * onDestroyView drops the binding and adapter again. Row callbacks move on through the navigation
 * controller, and the create button builds an alert dialog with a name field and a forced
 * keyboard.
 */
package com.selrabex.musicplayer.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.lifecycle.args.InputDialogClickListener
import app.ui.PlaylistAdapter
import app.ui.songs.PlaylistBottomSheetAction
import app.ui.songs.PlaylistNameTextWatcherConfirm
import app.ui.songs.PlaylistSongAction
import app.viewmodels.PlaylistViewModel

import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.playlist.Playlist

import databinding.PlaylistScreenBinding

class PlaylistFragment : Fragment(), View.OnClickListener {
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * while the view and adapter are rebuilt.
     */
    private val viewModel: PlaylistViewModel by viewModels()
    private var playlistAdapter: PlaylistAdapter? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    private var binding: PlaylistScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlaylistScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so clearing both lets the old view
        // tree and adapter be released.
        playlistAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstState: Bundle?) {
        (activity as MainActivity).setupToolbar(binding!!.mainToolbar)
        binding!!.createPlaylistButton.setOnClickListener(this)
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        // Tells the RecyclerView that content changes never alter its own size, so item updates
        // need not relayout the whole list.
        binding!!.recyclerView.setHasFixedSize(true)

        // A row tap opens the bottom sheet for that playlist, while the more callback opens its
        // song list by name and id.
        playlistAdapter =
            PlaylistAdapter(
                onItemClick = { _, playlistData ->
                    Log.d("TabActivity", "onPlaylistMoreClick: ")

                    onPlaylistMoreClick(playlistData)
                },
                onMoreClick = { playlistData ->
                    if (findNavController().currentDestination?.id == R.id.playlistFragment) {
                        val action = PlaylistSongAction(playlistData.name, playlistData.id)
                        findNavController().navigate(action)
                    }
                }
            )
        binding!!.recyclerView.setAdapter(playlistAdapter)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; each emitted
        // list replaces the adapter's list through submitList.
        viewModel.playlists.observe(
            viewLifecycleOwner
        ) { playlistDataList ->
            playlistAdapter?.submitList(playlistDataList)
        }
    }

    private fun onPlaylistMoreClick(playlist: Playlist) {
        // A second quick tap can arrive after the first navigation has already left this screen;
        // the check makes it do nothing instead of navigating from the wrong destination.
        if (findNavController().currentDestination?.id == R.id.playlistFragment) {
            findNavController().navigate(PlaylistBottomSheetAction(playlist))
        }
    }

    override fun onClick(v: View) {
        if (v.getId() == R.id.create_playlist_button) {
            val builder = AlertDialog.Builder(requireContext(), R.style.SleepTimerDialogTheme)
            builder.setTitle(getString(R.string.dialog_title_create_playlist))
            builder.setMessage(getString(R.string.dialog_msg_playlist))
            builder.setCancelable(true)
            val dialogView = layoutInflater.inflate(R.layout.playlist_dialog, null)
            builder.setView(dialogView)
            val editText = dialogView.findViewById<EditText>(R.id.editText)
            // The field starts with a default name, and the hint only appears if the user clears
            // it.
            editText.setText(getString(R.string.et_new_playlist))
            editText.setHint(getString(R.string.et_playlist_hint))
            editText.requestFocus()
            // Bring up the keyboard for the playlist name field
            val imm =
                requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // A forced show keeps the keyboard up until it is hidden explicitly, so each way of
            // closing the dialog is handed imm.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            builder.setPositiveButton(
                getString(android.R.string.ok),
                PlaylistNameTextWatcherConfirm(editText, this, imm)
            )
            builder.setNegativeButton(getString(android.R.string.cancel), InputDialogClickListener(imm, editText))
            // Back or a tap outside closes the keyboard too.
            builder.setOnCancelListener { imm.hideSoftInputFromWindow(editText.windowToken, 0) }
            builder.show()
        }
    }
}
