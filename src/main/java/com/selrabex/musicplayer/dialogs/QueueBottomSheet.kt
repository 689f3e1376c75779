/*
 * Shows an option sheet for one Song passed in the navigation arguments, headed by its title,
 * artist name and album art loaded through Glide. onViewCreated hides the play-next, add-to-queue,
 * delete and edit entries and routes clicks on add-to-playlist, share and set-as-ringtone to
 * onClick, which dispatches on the clicked view's id. Most branches act on the song and then pop
 * the sheet. The playlist and tag-editor branches pop it first and then navigate from whatever
 * destination is left on top, so where they lead depends on the screen that opened the sheet.
 */
package com.selrabex.musicplayer.dialogs

import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.customclass.Song
import app.navargs.QueueBottomSheetArgs
import app.ui.ThemeDialogShowListener
import app.lifecycle.args.ActionAlbumSongFragmentToTagEditFragment
import app.lifecycle.args.ActionArtistSongFragmentToTagEditFragment
import app.lifecycle.args.ActionSearchFragmentToTagEditFragment
import app.lifecycle.args.ActionTabFragmentToTagEditFragment
import app.ui.FileToTagEditAction
import app.ui.SongActions.checkWriteSettings
import app.ui.SongActions.setAsRingtone
import app.ui.SongActions.shareSongs
import ui.binding.OptionBottomSheetBinding
import android.app.Dialog

class QueueBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: OptionBottomSheetBinding? = null
    /**
     * Non-null view of _binding, valid only after onCreateView assigns it; reading it earlier
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val args: QueueBottomSheetArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ThemeDialogShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OptionBottomSheetBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.play_next -> {
                // Play-next and add-to-queue take lists, so the single song is wrapped in a
                // one-element list.
                val list = arrayListOf(args.song)
                (activity as MainActivity).addToPlayNext(list)
                findNavController().popBackStack()
            }
            R.id.add_to_playlist -> {
                val navController = findNavController()
                // Navigation resolves an action id from the current destination, so the sheet is
                // popped first to make the screen beneath it current before the queue-to-playlist
                // action is used.
                navController.popBackStack()
                // If the screen left on top is not the queue, the sheet just closes and no
                // playlist dialog opens.
                if (navController.currentDestination?.id == R.id.queueFragment) {
                    // The song goes into the argument bundle as a one-element array under the
                    // "list" key.
                    val songs: Array<Song> = arrayOf(args.song)
                    navController.navigate(
                        R.id.action_queueFragment_to_playlistDialogFragment,
                        bundleOf("list" to songs)
                    )
                }
            }
            R.id.add_to_queue -> {
                (activity as MainActivity).addToQueue(arrayListOf(args.song))
                findNavController().popBackStack()
            }
            R.id.delete -> {
                (activity as MainActivity).confirmDeleteSong(args.song)
                findNavController().popBackStack()
            }
            R.id.share -> {
                shareSongs(requireActivity(), arrayListOf(args.song))
                findNavController().popBackStack()
            }
            R.id.edit -> {
                val navController = findNavController()
                navController.popBackStack()

                // Open the tag editor from the screen that is now on top
                when (navController.currentDestination?.id) {
                    R.id.tabFragment -> {
                        navController.navigate(ActionTabFragmentToTagEditFragment(args.song))
                    }
                    R.id.albumSongFragment -> {
                        navController.navigate(
                            ActionAlbumSongFragmentToTagEditFragment(
                                args.song
                            )
                        )
                    }
                    R.id.artistSongFragment -> {
                        navController.navigate(
                            ActionArtistSongFragmentToTagEditFragment(
                                args.song
                            )
                        )
                    }
                    R.id.searchFragment -> {
                        navController.navigate(
                            ActionSearchFragmentToTagEditFragment(
                                args.song
                            )
                        )
                    }
                    R.id.fileFragment -> {
                        navController.navigate(FileToTagEditAction(args.song))
                    }
                }
            }
            R.id.set_as_ringtone -> {
                // When checkWriteSettings returns false no ringtone is set, but the sheet still
                // closes.
                if (checkWriteSettings(requireActivity())) {
                    setAsRingtone(requireActivity(), args.song)
                }
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            detailsBinding.title.text = args.song.title
            detailsBinding.artist.text = args.song.artistName

            val albumUri = ContentUris.withAppendedId(
                Uri.parse("content://media/external/audio/albumart"),
                args.song.albumId
            )

            // If the album art URI fails to load, the error request shows the generic audio track
            // icon instead.
            val thumbRequest = Glide.with(this@QueueBottomSheet)
                .load(albumUri)
                .error(Glide.with(this@QueueBottomSheet).load(R.drawable.ic_audiotrack_white_48dp))

            // The file's modification time keys the cached album art
            val requestOptions = RequestOptions.centerCropTransform()
                .signature(ObjectKey(args.song.lastModified))
                .override(detailsBinding.albumArt.width, detailsBinding.albumArt.height)

            // apply merges the options into the request, and into starts the load into albumArt.
            thumbRequest.apply(requestOptions).into(detailsBinding.albumArt)

            // Only add-to-playlist, share and set-as-ringtone get this sheet as click listener;
            // the other four entries are hidden.
            playNextText.visibility = View.GONE
            addToPlaylistText.setOnClickListener(this@QueueBottomSheet)

            addToQueueText.visibility = View.GONE

            deleteText.visibility = View.GONE
            shareText.setOnClickListener(this@QueueBottomSheet)

            editText.visibility = View.GONE

            setAsRingtoneText.setOnClickListener(this@QueueBottomSheet)
        }
    }
}
