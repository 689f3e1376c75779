/*
 * Shows a bottom sheet of actions for the songs of one album or artist, chosen by the isAlbum
 * navigation argument, and routes each action to MainActivity, to SongActions or to the navigation
 * graph. The header title, count and artwork all come from the argument list, and its first song
 * supplies the name and the album id. The list must therefore hold at least one song, or list[0]
 * throws. onViewCreated wires the visible rows to onClick, which dispatches on the clicked view's
 * id and, in most branches, pops the sheet afterwards.
 */
package com.selrabex.musicplayer.dialogs

import com.bumptech.glide.signature.ObjectKey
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.customclass.Song
import ui.binding.OptionBottomSheetBinding
import app.navargs.GroupOptionBottomSheetArgs
import app.ui.ThemeDialogShowListener
import app.ui.SongActions
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList

class GroupOptionBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {


    /**
     * Backing field for the view binding, set in onCreateView; binding throws if it is read before
     * that.
     */
    private var _binding: OptionBottomSheetBinding? = null
    private val binding get() = _binding!!
    private val args: GroupOptionBottomSheetArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ThemeDialogShowListener(this))
        return dialog
    }

    fun getSheetArgs(): GroupOptionBottomSheetArgs {
        return args;
    }


    /**
     * Copies the argument song array into a new mutable ArrayList in the same order; an empty
     * array gives an empty list.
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
        when (view?.id) {

            // The second argument is built from the first song. An album gives "scn.QUEUE_ALBUM" +
            // albumName + albumId, e.g. "Blue" and 42 give "scn.QUEUE_ALBUMBlue42". An artist
            // gives "scn.QUEUE_ARTIST" + artistName + albumId, so it also carries the first song's
            // albumId.
            R.id.play -> {
                val list = getSelectedSongs()
                (activity as MainActivity).playAllSongs(
                    list, if (getSheetArgs().isAlbum ) "scn.QUEUE_ALBUM" + list[0].albumName
                            + (list[0].albumId)
                    else "scn.QUEUE_ARTIST" + list[0].artistName + (list[0].albumId)
                )
                findNavController().popBackStack()
            }

            R.id.play_next -> {
                val list = getSelectedSongs()
                (activity as MainActivity).addToPlayNext(list)
                findNavController().popBackStack()
            }
            R.id.add_to_playlist -> {
                // Popping first exposes the screen that opened the sheet. The checks then try
                // tabFragment, albumSongFragment and artistSongFragment in that order, and
                // navigate with the matching screen's action to the playlist dialog, passing the
                // song array under "list". Any other destination leaves the sheet closed with
                // nothing opened.
                findNavController().popBackStack()
                val currentDest = findNavController().currentDestination
                if (currentDest != null && currentDest.id == R.id.tabFragment) {
                    val songs = getSheetArgs().list
                    findNavController().navigate(
                        R.id.action_tabFragment_to_playlistDialogFragment,
                        Bundle().apply {
                            putParcelableArray("list", songs)
                        }, null)
                } else {
                    val albumDest = findNavController().currentDestination
                    if (albumDest != null && albumDest.id == R.id.albumSongFragment) {
                        val songs = getSheetArgs().list
                        findNavController().navigate(
                            R.id.action_albumSongFragment_to_playlistDialogFragment,
                            Bundle().apply {
                                putParcelableArray("list", songs)
                            }, null)
                    } else {
                        val artistDest = findNavController().currentDestination
                        if (artistDest != null && artistDest.id == R.id.artistSongFragment) {
                            val songs = getSheetArgs().list
                            findNavController().navigate(
                                R.id.action_artistSongFragment_to_playlistDialogFragment,
                                Bundle().apply {
                                    putParcelableArray("list", songs)
                                }, null)
                        }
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
        // The first song stands for the whole group in the header, as album name or artist name
        // depending on isAlbum.
        val song = getSheetArgs().list[0]
        binding.detailsBinding.titleText.text = if (getSheetArgs().isAlbum) song.albumName else song.artistName

        // Unlike the folder sheet, the count here is the number of songs passed in.
        binding.detailsBinding.countText.text = getSheetArgs().list.size.toString()
        val baseUri = Uri.parse("content://media/external/audio/albumart")
        val uri = ContentUris.withAppendedId(baseUri, song.albumId)
        val requestBuilder = Glide.with(this).load(uri)
        // The white audiotrack drawable is requested as a thumbnail, so it shows until the album
        // art loads.
        requestBuilder.thumbnail(Glide.with(this)
            .load(R.drawable.ic_audiotrack_white_48dp))

        // cache key tied to the song's modification time so changed artwork is reloaded
        val options =
            RequestOptions().signature(ObjectKey(song.lastModified))
        // The image is requested at the image view's width and height as they are when this line
        // runs.
        requestBuilder.apply(options.override(binding.detailsBinding.imageView.width, binding.detailsBinding.imageView.height))
            .into(binding.detailsBinding.imageView)

        binding.playText.visibility = View.VISIBLE
        binding.playText.setOnClickListener(this)

        binding.playNextText.setOnClickListener(this)
        binding.addToPlaylistText.setOnClickListener(this)
        binding.addToQueueText.setOnClickListener(this)


        // Delete, edit and ringtone are hidden for groups, while share stays wired to onClick.
        binding.deleteText.visibility = View.GONE
        binding.shareText.setOnClickListener(this)

        binding.editText.visibility = View.GONE
        binding.setAsRingtoneText.visibility = View.GONE
    }




    companion object {
        const val DEFAULT_MODE = 0
    }

}
