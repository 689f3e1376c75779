/*
 * Shows a bottom sheet of actions for a folder of songs passed in as navigation arguments, and
 * hands the chosen action to the hosting MainActivity, to SongActions or to the navigation graph.
 * onCreateView inflates the shared option layout. onViewCreated fills the header from the folder
 * and wires the visible rows to this fragment's onClick. onClick dispatches on the clicked view's
 * id, takes its songs from the argument list, and in most branches closes the sheet by popping the
 * back stack. The delete, edit and ringtone rows are hidden for folders.
 */
package com.selrabex.musicplayer.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.customclass.Song
import ui.binding.OptionBottomSheetBinding
import app.navargs.FileOptionBottomSheetArgs
import app.ui.ThemeDialogShowListener
import app.ui.SongActions
import java.util.ArrayList

class FileOptionBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {


    /**
     * Backing field for the view binding, set in onCreateView; binding throws if it is read before
     * that.
     */
    private var _binding: OptionBottomSheetBinding? = null
    private val binding get() = _binding!!
    private val args: FileOptionBottomSheetArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ThemeDialogShowListener(this))
        return dialog
    }

    /**
     * Returns the navigation arguments; every action reads its song list from here.
     */
    fun getSheetArgs(): FileOptionBottomSheetArgs {
        return args;
    }


    /**
     * Copies the argument song array into a new mutable ArrayList in the same order, so callers
     * get their own list; an empty array gives an empty list.
     */
    fun getSelectedSongs(): ArrayList<Song> {
        val songList = ArrayList<Song>()
        val songs = getSheetArgs().list
        for (song in songs) {
            songList.add(song)
        }
        return songList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = OptionBottomSheetBinding.inflate(inflater, container)
        return binding.rootLayout
    }


    override fun onClick(view: View?) {
        // A null view or an id not listed here matches no branch, so nothing happens and the sheet
        // stays open.
        when (view?.id) {

            // The second argument is the folder name with its parentId appended as text, e.g. name
            // "Rock" and parentId 7 give "Rock7".
            R.id.play -> {
                val list = getSelectedSongs()
                (activity as MainActivity).playAllSongs(
                    list, getSheetArgs().folder.name
                            + (getSheetArgs().folder.parentId)
                )
                findNavController().popBackStack()
            }

            R.id.play_next -> {
                val list = getSelectedSongs()
                (activity as MainActivity).addToPlayNext(list)
                findNavController().popBackStack()
            }
            R.id.add_to_playlist -> {
                // The sheet is popped first so that currentDestination becomes the screen beneath
                // it. Only when that screen is fileScreenFragment does the playlist dialog open,
                // with the song array under the key "list"; otherwise the sheet just closes.
                findNavController().popBackStack()
                val currentDest = findNavController().currentDestination
                if (currentDest != null) {
                    if (currentDest.id == R.id.fileScreenFragment) {
                        val songs = getSheetArgs().list
                        findNavController().navigate(
                            R.id.action_fileScreenFragment_to_playlistDialogFragment,
                            Bundle().apply {
                                putParcelableArray("list", songs)
                            }, null)
                    }
                }

            }
            R.id.add_to_queue -> {
                val list = getSelectedSongs()
                (activity as MainActivity).addToQueue(list)
                findNavController().popBackStack()
            }
            R.id.share -> {
                val list = getSelectedSongs()
                SongActions.shareSongs(requireContext(), list)
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The count comes from the folder's own count field, not from the size of the song list.
        binding.detailsBinding.titleText.text = getSheetArgs().folder.name
        binding.detailsBinding.countText.text = getSheetArgs().folder.count.toString()
        binding.detailsBinding.imageView.setImageResource(R.drawable.ic_folder)

        binding.playText.visibility = View.VISIBLE
        binding.playText.setOnClickListener(this)

        binding.playNextText.setOnClickListener(this)
        binding.addToPlaylistText.setOnClickListener(this)
        binding.addToQueueText.setOnClickListener(this)


        // Delete is hidden for folders, while share stays wired to onClick.
        binding.deleteText.visibility = View.GONE
        binding.shareText.setOnClickListener(this)

        binding.editText.visibility = View.GONE
        binding.setAsRingtoneText.visibility = View.GONE
    }




    companion object {
        const val DEFAULT_MODE = 0
    }

}
