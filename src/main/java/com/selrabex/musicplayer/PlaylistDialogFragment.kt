/*
 * Presents a bottom sheet that lists the stored playlists, with an extra create-new row inserted
 * first. Tapping a row sends a reset action, copies the songs passed in the navigation arguments,
 * and then takes one of two paths. For the create-new row it hands the songs to the shared view
 * model's songList. For a stored playlist it appends them as members that follow the existing ones
 * and shows a toast. Either way the sheet then pops itself off the back stack. The view binding is
 * set in onCreateView and cleared in onDestroyView, and onViewCreated relies on it being set.
 */
package com.selrabex.musicplayer

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.DialogHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ui.binding.PlaylistDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.activities.SongMembersMapper
import com.selrabex.musicplayer.customclass.Song
import com.selrabex.musicplayer.playlist.Members
import com.selrabex.musicplayer.playlist.Playlist
import kotlinx.coroutines.runBlocking
import app.ui.SongListArgs
import app.ui.ThemeDialogShowListener
import app.viewmodels.PlayShareViewModel
import java.util.ArrayList

class PlaylistDialogFragment : BottomSheetDialogFragment() {
    private var binding : PlaylistDialogBinding? = null

    private val viewModel: PlayShareViewModel by activityViewModels()
    private val args by navArgs<SongListArgs>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the superclass creating a BottomSheetDialog; the show listener is
        // given this fragment.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(ThemeDialogShowListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_playlist_dialog_list_dialog, container, false)

        // Look up the required child views; a missing one fails with its resource name
        var missingId = R.id.list
        val list = view.findViewById<RecyclerView>(R.id.list)
        if (list != null) {
            // missingId moves forward before each lookup, so if the list is found but textView5 is
            // not, the exception names textView5.
            missingId = R.id.textView5
            val title = view.findViewById<TextView>(R.id.textView5)
            if (title != null) {
                binding = PlaylistDialogBinding(view as ConstraintLayout, list, title)
                return binding!!.a as ConstraintLayout
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference here pairs with its assignment in onCreateView; the !! uses in
        // onViewCreated assume they run between the two.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // runBlocking makes onViewCreated wait until getPlaylists returns, and the result must be
        // mutable because an entry is inserted next.
        var playlists = runBlocking {
            viewModel.getPlaylists()
        }
        // The entry is inserted at index 0, the value of NEW_ITEM_INDEX, so with N stored
        // playlists the list shows N+1 rows.
        val newItem = Playlist(getString(R.string.new_), 0)
        playlists.add(0, newItem)
        Log.d("TAG", "onViewCreated: playlist size ${playlists.size}")
        (binding!!.b as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.b as RecyclerView).adapter = PlaylistAdapter(playlists) { item, id ->
            Log.d("TAG", "onViewCreated:item ${item.name}")
            // The cast means this dialog only works while it is hosted by MainActivity.
            val activity = activity as MainActivity

            val extras = Bundle()
            // The same reset action goes to the activity and then to the media controller; if no
            // controller is attached, the safe call skips the command.
            activity.sendMediaAction(extras, "action.reset.ids")

            MediaControllerCompat.getMediaController(activity)?.sendCommand("action.reset.ids", extras, null)
            val songs = ArrayList<Song>()
            // Copies the argument songs into a fresh ArrayList, which is what both branches below
            // consume.
            val argSongs = args.songs
            for(i in argSongs.indices){
                songs.add(argSongs[i])
            }
            // id is the clicked row's adapter position, not a playlist id, so this matches only
            // the inserted first row.
            if(id==NEW_ITEM_INDEX){
                viewModel.songList.value = songs
            }else {
                // New members continue after the existing ones: with 5 members and 3 songs, the
                // songs get positions 5, 6 and 7, and 8 is passed as the new total.
                val currentCount = viewModel.playlistMemberCount(item.id)
                val members = mutableListOf<Members>()
                songs.forEachIndexed { index,song->
                    members.add(SongMembersMapper.toMembers(song, item.id, index+currentCount))
                }
                viewModel.addAllToPlaylist(item.id, currentCount+members.size,members)
                val context = requireActivity()
                // The singular noun is used only when exactly one member was added.
                val noun = if(members.size == 1) "song" else "songs"
                Toast.makeText(context, "${members.size} $noun ${context.getString(R.string.added_to_playlist)}", Toast.LENGTH_SHORT).show()
            }
            // Both branches end here, so the sheet closes after any row is tapped.
            findNavController().popBackStack()
        }
    }

    /**
     * Shows the list in the order given and reports a click as the playlist plus its adapter
     * position at that moment.
     */
    class PlaylistAdapter(private val playlists: List<Playlist>,private val onItemClick: (Playlist, Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class PlaylistViewHolder(val binding: DialogHeaderBinding) : RecyclerView.ViewHolder(binding.rootView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DialogHeaderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.dialog_header, parent, false))
            val holder = PlaylistViewHolder(binding)

            binding.rootView.setOnClickListener {
                // The position is read when the click happens, not when the holder is created,
                // because a recycled holder can later be bound to a different row.
                val selectedPlaylist = playlists[holder.bindingAdapterPosition]
                onItemClick(selectedPlaylist,holder.bindingAdapterPosition)
            }

            return holder
        }

        override fun getItemCount(): Int {
            return playlists.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as PlaylistViewHolder
            val thisItem = playlists[position]
            viewHolder.binding.apply {
                val resId = if(position == NEW_ITEM_INDEX) {
                    // Visibility is set in both branches because a recycled holder may keep the
                    // state left by its previous row.
                    countText.visibility = View.GONE
                    R.drawable.ic_baseline_add_24
                }else{
                    countText.visibility = View.VISIBLE
                    // Only an exact, case-sensitive match on the name gets the favorite icon.
                    if(thisItem.name == "Favorites")
                        R.drawable.ic_favorite
                    else R.drawable.ic_queue_music_white_24dp
                }
                nameText.text = thisItem.name
                countText.text = thisItem.count.toString()
                // The "null" model never loads, so the icon comes from the error request
                Glide.with(rootView).load("null")
                    .error(Glide.with(rootView).load(resId))
                    .apply(RequestOptions.overrideOf(icon.width, icon.height))
                    .into(icon)
            }
        }

    }
    companion object {
        /**
         * Shared by the adapter and the click handler, and it must match the index where
         * onViewCreated inserts the create-new entry.
         */
        const val NEW_ITEM_INDEX  = 0
    }
}
