/*
 * Shows actions for one playlist taken from navigation arguments, reusing the song option sheet's
 * layout: it reveals the play and delete rows, hides the add-to-playlist, share and ringtone rows,
 * and relabels edit as rename. Play, play next and add to queue load the playlist's songs through
 * getPlaylistSongs and hand them to MainActivity before closing the sheet. Delete goes through the
 * shared PlaylistViewModel, and rename opens an alert dialog whose save button is handled by
 * InputDialogClickListener.
 */
package com.selrabex.musicplayer.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.activities.SongMembersMapper
import com.selrabex.musicplayer.customclass.Song
import app.navargs.PlaylistBottomSheetArgs
import app.ui.ThemeDialogShowListener
import app.lifecycle.args.InputDialogClickListener
import app.viewmodels.PlaylistViewModel
import ui.binding.OptionBottomSheetBinding

class PlaylistBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and read with !! in onViewCreated, so inflation must happen first.
     */
    private var binding: OptionBottomSheetBinding? = null
    // The activity's, so that a change asked for here is not cancelled when the sheet closes at once.
    val viewModel: PlaylistViewModel by activityViewModels()
    val args: PlaylistBottomSheetArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OptionBottomSheetBinding.inflate(inflater, container)
        return binding?.rootLayout!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ThemeDialogShowListener(this))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            detailsBinding.titleText.text = args.playlist.name
            // The subtitle shows the playlist count as plain digits; for example, a count of 12
            // shows 12.
            detailsBinding.subtitleText.text = args.playlist.count.toString()
            detailsBinding.artwork.setImageResource(R.drawable.ic_queue_music_white_24dp)
            playText.visibility = View.VISIBLE
            playText.setOnClickListener(this@PlaylistBottomSheet)
            playNextText.setOnClickListener(this@PlaylistBottomSheet)
            // Every row left without a listener here is also hidden, so onClick needs no branch
            // for those rows.
            addToPlaylistText.visibility = View.GONE
            addToQueueText.setOnClickListener(this@PlaylistBottomSheet)
            deleteText.visibility = View.VISIBLE
            deleteText.setOnClickListener(this@PlaylistBottomSheet)
            editText.setOnClickListener(this@PlaylistBottomSheet)
            editText.text = getString(R.string.rename)
            shareText.visibility = View.GONE
            setAsRingtoneText.visibility = View.GONE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The queue name joins a fixed prefix with the playlist name and id. For a playlist
            // named Gym with id 7, it becomes scn.QUEUE_PLAYLIST followed by Gym7.
            R.id.play -> {
                (activity as MainActivity)
                    .playAllSongs(
                        getPlaylistSongs(),
                        "scn.QUEUE_PLAYLIST" + args.playlist.name + args.playlist.id
                    )
                findNavController().popBackStack()
            }
            R.id.play_next -> {
                (activity as MainActivity).addToPlayNext(getPlaylistSongs())
                findNavController().popBackStack()
            }
            R.id.add_to_queue -> {
                (activity as MainActivity).addToQueue(getPlaylistSongs())
                findNavController().popBackStack()
            }
            R.id.delete -> {
                // Deletion is requested from the activity-scoped model, and then the sheet closes
                // at once.
                viewModel.deletePlaylist(args.playlist)
                findNavController().popBackStack()
            }
            // Unlike the other branches, this one does not pop the sheet, so the rename dialog
            // opens on top of it.
            R.id.edit -> {
                val renameDialog = AlertDialog.Builder(requireContext())
                renameDialog.setTitle(getString(R.string.dialog_rename_playlist))
                renameDialog.setMessage(getString(R.string.dialog_msg_playlist))
                renameDialog.setCancelable(true)
                // Inflated with a null parent because the AlertDialog supplies its own container
                // through setView.
                val customLayout = layoutInflater.inflate(R.layout.playlist_dialog, null)
                renameDialog.setView(customLayout)
                val editText: EditText = customLayout.findViewById(R.id.editText)
                // The field starts with the current name, so the user edits it instead of retyping
                // it.
                editText.setText(args.playlist.name)
                editText.requestFocus()
                // Saving is handed to InputDialogClickListener together with the field and this
                // fragment. Cancel has no listener and only dismisses the dialog.
                renameDialog.setPositiveButton(
                    getString(R.string.save),
                    InputDialogClickListener(editText, this)
                )
                renameDialog.setNegativeButton(
                    getString(android.R.string.cancel),
                    null
                )
                renameDialog.show()
            }
            else -> {}
        }
    }

    /**
     * Reads the member rows for the playlist id from the view model and maps each one, in order,
     * to a Song in a new ArrayList. A playlist with no members gives an empty list, which the
     * callers pass on as it is.
     */
    private fun getPlaylistSongs(): ArrayList<Song> =
        viewModel.getMembers(args.playlist.id)
            .asSequence()
            .map {
                SongMembersMapper.toSong(it)
            }
            .toCollection(ArrayList())
}
