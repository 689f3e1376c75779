/*
 * Shows a bottom sheet of actions for one song, which comes in through navigation arguments, with
 * the song's title, artist and album artwork at the top. onViewCreated fills the header and sends
 * every option's clicks to onClick, which picks the action by view id. Most actions hand the song
 * to the MainActivity host or to SongActions helpers and then pop the sheet off the back stack.
 * The playlist and tag-edit options pop first and then read the destination now on top, so they
 * can take the navigation action that leads from that particular screen.
 */
package com.selrabex.musicplayer.dialogs

import android.app.Dialog
import android.content.ContentUris
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.customclass.Song
import app.lifecycle.args.ActionAlbumSongFragmentToTagEditFragment
import app.lifecycle.args.ActionArtistSongFragmentToTagEditFragment
import app.lifecycle.args.ActionSearchFragmentToTagEditFragment
import app.lifecycle.args.ActionTabFragmentToTagEditFragment
import app.navargs.OptionBottomSheetArgs
import app.ui.ThemeDialogShowListener
import app.ui.FileToTagEditAction
import app.ui.SongActions.checkWriteSettings
import app.ui.SongActions.setAsRingtone
import app.ui.SongActions.shareSongs
import ui.binding.OptionBottomSheetBinding

class OptionBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and read with !! in onViewCreated, so the layout must be inflated before
     * the header is filled.
     */
    private var binding: OptionBottomSheetBinding? = null

    // values specified in arguments passed to this fragment
    private val args: OptionBottomSheetArgs by navArgs()

    /**
     * Casts the superclass dialog to BottomSheetDialog, so the base class must keep producing that
     * type. The listener made by ThemeDialogShowListener runs each time the dialog is shown.
     */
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
        binding = OptionBottomSheetBinding.inflate(inflater, container)
        return binding?.rootLayout!!
    }

    /**
     * A null view or an id with no branch falls through to the empty else branch, so nothing
     * happens and the sheet stays open.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.play_next -> {
                (activity as MainActivity).addToPlayNext(arrayListOf(args.song))
                // Each direct action wraps the song in a one-item list for the activity and closes
                // the sheet right after the call returns.
                findNavController().popBackStack()
            }
            R.id.add_to_playlist -> {
                var currentId = 0
                // The pop must come before currentDestination is read. While the sheet is on top,
                // currentDestination is the sheet itself and none of the ids below would match.
                findNavController().popBackStack()
                // currentId stays 0 when there is no current destination, and 0 matches no branch,
                // so the sheet closes without navigating anywhere.
                findNavController().currentDestination?.id.also {
                    if (it != null) {
                        currentId = it
                    }
                }
                // The playlist dialog receives the song as a one-element array under the key list.
                val songs = arrayOf(args.song)
                val bundle = Bundle().apply {
                    putParcelableArray("list", songs)
                }
                // At most one of these checks can hold. For example, if the sheet was opened from
                // searchFragment, the pop leaves searchFragment on top and the
                // search-to-playlist-dialog action is taken. From a screen not listed here,
                // nothing is navigated.
                if (currentId == R.id.tabFragment) {
                    findNavController().navigate(
                        R.id.action_tabFragment_to_playlistDialogFragment,
                        bundle
                    )
                }
                if (currentId == R.id.albumSongFragment) {
                    findNavController().navigate(
                        R.id.action_albumSongFragment_to_playlistDialogFragment,
                        bundle
                    )
                }
                if (currentId == R.id.artistSongFragment) {
                    findNavController().navigate(
                        R.id.action_artistSongFragment_to_playlistDialogFragment,
                        bundle
                    )
                }
                if (currentId == R.id.searchFragment) {
                    findNavController().navigate(
                        R.id.action_searchFragment_to_playlistDialogFragment,
                        bundle
                    )
                }
                if (currentId == R.id.fileFragment) {
                    findNavController().navigate(
                        R.id.action_fileFragment_to_playlistDialogFragment,
                        bundle
                    )
                }
            }
            R.id.add_to_queue -> {
                (activity as MainActivity).addToQueue(arrayListOf(args.song))
                findNavController().popBackStack()
            }
            R.id.delete -> {
                (activity as MainActivity).confirmDeleteSong(args.song)
                // The sheet closes as soon as the activity's confirmDeleteSong call returns.
                findNavController().popBackStack()
            }
            R.id.share -> {
                shareSongs(requireContext(), arrayListOf(args.song))
                findNavController().popBackStack()
            }
            R.id.edit -> {
                // Uses the same pop-then-read order as the playlist branch. Each case uses a
                // generated direction type that carries the song, and a screen not listed gets no
                // navigation.
                findNavController().popBackStack()
                var currentId = 0
                findNavController().currentDestination?.id.also {
                    if (it != null) {
                        currentId = it
                    }
                }
                when (currentId) {
                    R.id.tabFragment -> findNavController().navigate(ActionTabFragmentToTagEditFragment(args.song))
                    R.id.albumSongFragment -> findNavController().navigate(
                        ActionAlbumSongFragmentToTagEditFragment(args.song)
                    )
                    R.id.artistSongFragment -> findNavController().navigate(
                        ActionArtistSongFragmentToTagEditFragment(args.song)
                    )
                    R.id.searchFragment -> findNavController().navigate(
                        ActionSearchFragmentToTagEditFragment(args.song)
                    )
                    R.id.fileFragment -> findNavController().navigate(
                        FileToTagEditAction(args.song)
                    )
                }
            }
            R.id.set_as_ringtone -> {
                // The ringtone is set only when checkWriteSettings returns true. Either way, the
                // sheet closes.
                if (checkWriteSettings(requireContext())) {
                    setAsRingtone(requireContext(), args.song)
                }
                findNavController().popBackStack()
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            detailsBinding.titleText.text = args.song.title
            detailsBinding.subtitleText.text = args.song.artistName
            val uri = ContentUris.withAppendedId(
                Uri.parse("content://media/external/audio/albumart"),
                args.song.albumId
            )
            val request = Glide.with(this@OptionBottomSheet)
                .load(uri)
            // The thumbnail request is built but never applied to request. The builder returned by
            // thumbnail is discarded, so only the request below is loaded.
            request.thumbnail(Glide.with(this@OptionBottomSheet).load(R.drawable.ic_audiotrack_white_48dp))
            // The signature keys Glide's cache on the song's lastModified value, so a changed
            // value makes Glide load afresh instead of reusing the old cached image. The override
            // size is the artwork view's width and height as they read at this moment.
            request.apply(
                RequestOptions.signatureOf(ObjectKey(args.song.lastModified))
                    .override(
                        detailsBinding.artwork.width,
                        detailsBinding.artwork.height
                    )
            ).into(detailsBinding.artwork)
            // All seven options share this fragment as their listener, and onClick tells them
            // apart by view id.
            playNextText.setOnClickListener(this@OptionBottomSheet)
            addToPlaylistText.setOnClickListener(this@OptionBottomSheet)
            addToQueueText.setOnClickListener(this@OptionBottomSheet)
            deleteText.setOnClickListener(this@OptionBottomSheet)
            shareText.setOnClickListener(this@OptionBottomSheet)
            editText.setOnClickListener(this@OptionBottomSheet)
            setAsRingtoneText.setOnClickListener(this@OptionBottomSheet)
        }
    }
}
