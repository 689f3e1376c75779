/*
 * Shows an option sheet for one playlist member, headed by its title and artist. onViewCreated
 * hides some entries, relabels delete and makes this fragment the click listener for the rest.
 * onClick acts on the member from the navigation arguments and then pops the sheet off the back
 * stack. Playback and share actions turn the member into a Song first, and removal goes through
 * PlaylistViewModel.
 */
package com.selrabex.musicplayer.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.activities.toSong
import com.selrabex.musicplayer.customclass.Song
import app.navargs.PlaylistSongBottomSheetArgs
import app.ui.ThemeDialogShowListener
import app.ui.SongActions.checkWriteSettings
import app.ui.SongActions.setAsRingtone
import app.ui.SongActions.shareSongs
import app.viewmodels.PlaylistViewModel
import ui.binding.OptionBottomSheetBinding

class PlaylistSongBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    // The activity's, so that a change asked for here is not cancelled when the sheet closes at once.
    private val viewModel: PlaylistViewModel by activityViewModels()
    private var _binding: OptionBottomSheetBinding? = null
    /**
     * Non-null view of _binding, valid only after onCreateView assigns it; reading it before then
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val navArgs: PlaylistSongBottomSheetArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog; the show
        // listener is set before the dialog is first shown.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ThemeDialogShowListener(this))
        return dialog
    }

    /**
     * The queue and share actions take lists, so the one member is converted to a Song and wrapped
     * in a new one-element list on each call.
     */
    private fun getSelectedSongs(): ArrayList<Song> =
        arrayListOf(navArgs.member.toSong())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OptionBottomSheetBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    override fun onClick(view: View?) {
        // A null view gives a null id and matches no branch; any id other than the five handled
        // leaves the sheet open.
        when (view?.id) {
            R.id.play_next -> {
                val list = getSelectedSongs()
                (activity as MainActivity).addToPlayNext(list)
                findNavController().popBackStack()
            }
            R.id.delete -> {
                val member = navArgs.member
                // Unlike the other branches, this passes the navigation member itself rather than
                // a Song built from it.
                viewModel.deleteMember(member)
                findNavController().popBackStack()
            }
            R.id.add_to_queue -> {
                val list = getSelectedSongs()
                (activity as MainActivity).addToQueue(list)
                findNavController().popBackStack()
            }
            R.id.share -> {
                val list = getSelectedSongs()
                shareSongs(requireActivity(), list)
                findNavController().popBackStack()
            }
            R.id.set_as_ringtone -> {
                // When checkWriteSettings returns false no ringtone is set, but the sheet still
                // closes.
                if (checkWriteSettings(requireActivity())) {
                    setAsRingtone(requireActivity(), navArgs.member.toSong())
                }
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            detailsBinding.title.text = navArgs.member.title
            detailsBinding.artist.text = navArgs.member.artist.toString()
            // The header uses a fixed queue-music icon rather than loading album art.
            detailsBinding.albumArt.setImageResource(R.drawable.ic_queue_music_white_24dp)

            // Play, add-to-playlist and edit are hidden and get no listener here, so clicks reach
            // onClick only from the entries given this sheet as listener.
            playText.visibility = View.GONE
            playNextText.setOnClickListener(this@PlaylistSongBottomSheet)

            addToPlaylistText.visibility = View.GONE
            addToQueueText.setOnClickListener(this@PlaylistSongBottomSheet)

            // The delete entry removes the song from this playlist only
            deleteText.visibility = View.VISIBLE
            deleteText.text = getString(R.string.remove_from_playlist)
            deleteText.setOnClickListener(this@PlaylistSongBottomSheet)

            editText.visibility = View.GONE

            shareText.setOnClickListener(this@PlaylistSongBottomSheet)
            setAsRingtoneText.setOnClickListener(this@PlaylistSongBottomSheet)
        }
    }
}
