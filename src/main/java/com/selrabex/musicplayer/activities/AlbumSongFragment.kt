/*
 * Shows the songs of one album, picked through navigation arguments, with album art in a
 * collapsing header, a shuffle button and a song list. onCreateView inflates the layout and binds
 * its required views. onViewCreated then sets up the toolbar, loads the artwork with Glide,
 * attaches the adapter and subscribes to LiveData from a fragment-scoped album view model and an
 * activity-scoped selection view model. Taps either play the album as a queue or, while the host's
 * action mode is open, toggle selection, and the selection is mirrored into the shared view
 * model's songs list. The host activity is cast to MainActivity throughout, so it must be that
 * type.
 */
package com.selrabex.musicplayer.activities

import utils.AppHelpers
import app.lifecycle.args.ActionAlbumSongFragmentToOptionBottomSheet
import app.lifecycle.args.AddToPlaylistClickListener
import app.lifecycle.args.AlbumSongFragmentArgs
import app.lifecycle.args.InputDialogClickListener
import ui.adapter.SongListAdapter
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import ui.binding.SongRowBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import ui.adapter.SongClickListener
import app.ui.SongActions
import app.viewmodels.AlbumSongViewModel
import app.viewmodels.getAlbumSongs
import app.viewmodels.removeTrackFromAlbum
import app.viewmodels.PlayShareViewModel

/**
 * Serves as the click listener for its own views and as the adapter's SongClickListener, so row
 * taps, long taps and row menu taps all come back here.
 */
class AlbumSongFragment : Fragment(), View.OnClickListener, SongClickListener {

    private val navArgs: AlbumSongFragmentArgs by navArgs()

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: SongRowBinding? = null
    private val binding get() = _binding!!

    @get:JvmName("albumViewModel") private val albumViewModel: AlbumSongViewModel by viewModels()

    /**
     * activityViewModels gives every fragment of the same activity the same instance, unlike the
     * fragment-scoped album view model above.
     */
    @get:JvmName("selectionViewModel") private val selectionViewModel: PlayShareViewModel by activityViewModels()

    /**
     * Cleared in onDestroyView, which is why every use goes through a safe call.
     */
    @JvmField var adapter: SongListAdapter? = null
    /**
     * Set from the navigation arguments in onViewCreated; the artwork URI, the cache signature,
     * the queue name and the song query all read it.
     */
    private var albumId: Long = 0L
    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; the result callback is empty.
     */
    private val intentSenderLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    fun getAlbumViewModel(): AlbumSongViewModel = albumViewModel

    private fun getSelectionViewModel(): PlayShareViewModel = selectionViewModel


    @SuppressLint("NotifyDataSetChanged")
    private fun toggleSelection(position: Int) {
        adapter?.toggleSelection(position)
        if (adapter?.isSelected(position) == true) {
            getSelectionViewModel().songs.add(adapter?.getSongAt(position)!!)
        } else {
            getSelectionViewModel().songs.remove(adapter?.getSongAt(position)!!)
        }
        if (adapter?.getSelectedCount() == 0) {
            (activity as MainActivity).actionMode?.finish()
        } else {
            val selected = "${adapter?.getSelectedCount()}" + this@AlbumSongFragment.resources.getString(
                R.string.items_selected
            )
            (activity as MainActivity).actionMode?.setTitle(selected)
            (activity as MainActivity).actionMode?.invalidate()
        }
    }

    /**
     * While action mode is open a tap only toggles selection. Otherwise the queue name joins a
     * fixed prefix, the first song's album name and albumId: album "Blue" with id 12 gives
     * "scn.QUEUE_ALBUMBlue12". An empty songQueue would throw at index 0.
     */
    override fun onSongClick(songQueue: ArrayList<Song>, position: Int) {
        if ((activity as MainActivity).actionMode != null) {
            toggleSelection(position = position)
        } else {
            val queueName = "scn.QUEUE_ALBUM" + songQueue[0].albumName + albumId
            (activity as MainActivity).playSongs(songQueue, position, queueName)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.album_screen, container, false)
        // Each required child is looked up in turn; the first missing id is reported
        var missingId = R.id.album_fab
        val albumFab = view.findViewById<FloatingActionButton>(R.id.album_fab)
        if (albumFab != null) {
            missingId = R.id.album_layout
            val albumLayout = view.findViewById<CoordinatorLayout>(R.id.album_layout)
            if (albumLayout != null) {
                missingId = R.id.album_recycler_view
                val albumRecyclerView = view.findViewById<RecyclerView>(R.id.album_recycler_view)
                if (albumRecyclerView != null) {
                    missingId = R.id.main_appbar_album
                    val mainAppbarAlbum = view.findViewById<AppBarLayout>(R.id.main_appbar_album)
                    if (mainAppbarAlbum != null) {
                        missingId = R.id.main_backdrop
                        val mainBackdrop = view.findViewById<ImageView>(R.id.main_backdrop)
                        if (mainBackdrop != null) {
                            missingId = R.id.main_collapsing
                            val mainCollapsing = view.findViewById<CollapsingToolbarLayout>(R.id.main_collapsing)
                            if (mainCollapsing != null) {
                                missingId = R.id.toolbar
                                val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                                if (toolbar != null) {
                                    // Assumes the layout root is a RelativeLayout; any other root
                                    // type makes this cast throw.
                                    val root = view as RelativeLayout
                                    _binding = SongRowBinding(
                                        root, albumFab, albumLayout, albumRecyclerView,
                                        mainAppbarAlbum, mainBackdrop, mainCollapsing, toolbar
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the lookup that failed, so if the recycler view is absent the
        // message names album_recycler_view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Dropping adapter and binding here keeps no view references alive past the view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        _binding = null
    }

    /**
     * The first long press both opens action mode and selects the pressed row; later long presses
     * only toggle.
     */
    override fun onSongLongClick(song: Song, position: Int) {
        if ((activity as MainActivity).actionMode == null) {
            (activity as MainActivity).startActionMode()
            Log.d("AlbumActivity", "onLongPress: ")
        }
        toggleSelection(position)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.album_fab -> {
                // Returns only when the list is loaded and empty; a null value still sends the
                // action, with a null list.
                if (getAlbumViewModel().songsView.value != null && getAlbumViewModel().songsView.value!!.isEmpty()) {
                    return
                }
                val bundle = Bundle()
                bundle.apply {
                    // The shuffle request carries start position 0 and the whole album list as
                    // extras of the custom action.
                    putInt("selected.position", 0)
                    putParcelableArrayList(
                        "song.queue.name",
                        getAlbumViewModel().songsView.value as ArrayList<Song>?
                    )
                }
                // getMediaController yields null when the activity has no controller, and the safe
                // calls then skip the action.
                MediaControllerCompat.getMediaController(activity as MainActivity)?.transportControls?.sendCustomAction(
                    "action.play.shuffle",
                    bundle
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the artwork and loading steps below, which all depend on albumId.
        albumId = navArgs.albumId
        (binding.b as FloatingActionButton).setOnClickListener(this)

        // The stored theme index selects the accent colour through AppHelpers; the default applies
        // when nothing is stored.
        val index = PreferenceManager.getDefaultSharedPreferences(
            requireActivity()
        ).getInt("theme_index", 38)
        (binding.b as FloatingActionButton).backgroundTintList =
            ContextCompat.getColorStateList(
                requireActivity(),
                AppHelpers.accentColorRes(requireActivity(), index)
            )
        (binding.h as Toolbar).title = navArgs.albumName
        (activity as MainActivity).setupToolbar(binding.h as Toolbar)

        val sArtworkUri = Uri.parse("content://media/external/audio/albumart")
        val uri: Uri = ContentUris.withAppendedId(sArtworkUri, albumId)


        // If the artwork fails to load, the ic_album drawable is loaded instead; the
        // single-argument overrideOf sizes it as a square of the backdrop's height.
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
            .load(uri)
            .error(
                Glide.with(this)
                    .load(R.drawable.ic_album)
                    .apply(
                        RequestOptions.overrideOf(
                            (binding.f_3 as ImageView).height
                        )
                    )
            )
        // Used as the Glide signature, so the cache key changes whenever the album's modified date
        // does and stale art is not reused.
        val dateModified: String = SongActions.getAlbumDateModified(requireActivity(), albumId).toString()

        val artRequest: RequestBuilder<Drawable> = requestBuilder
            .apply(
                RequestOptions()
                    .signature(ObjectKey(dateModified))
                    .override((binding.f_3 as ImageView).width, (binding.f_3 as ImageView).height)
                    .centerCrop()
            )

        artRequest.into(binding.f_3 as ImageView)
        val layoutManager = LinearLayoutManager(requireActivity())
        (binding.d as RecyclerView).layoutManager = layoutManager
        adapter = SongListAdapter(this@AlbumSongFragment)
        (binding.d as RecyclerView).adapter = adapter

        // Starts the query, then observes the result; LiveData hands the latest value to a new
        // observer, so a result that arrives early is not lost.
        getAlbumViewModel().getAlbumSongs(albumId)
        getAlbumViewModel().songsView.observe(viewLifecycleOwner) {
            Log.d("AlbumActivity", "onCreate: albumSongs size ${it.size}")
            adapter?.submitList(it as ArrayList<Song>)
        }

        // Each non-null IntentSender the view model publishes is launched through
        // intentSenderLauncher.
        getAlbumViewModel().intentSenderView.observe(viewLifecycleOwner) {
            it?.let {
                val intentSenderRequest = IntentSenderRequest.Builder(it).build()
                // Launch the request with the 'launcher'
                intentSenderLauncher.launch(intentSenderRequest)
            }
        }

        // Each emitted song is added to the album view model's songs list, a toast is shown, and
        // the song goes to the activity under DELETE_SONG with IS_ONE_SONG set, as an
        // "action.reset.ids" media action.
        getAlbumViewModel().songView.observe(viewLifecycleOwner) {
            Log.d("AlbumActivity", "onCreate: removeSongObserve ${it.title}")
            getAlbumViewModel().songs.add(it)
            Toast.makeText(
                requireContext(),
                this@AlbumSongFragment.resources.getString(R.string.toast_single_song_delete),
                Toast.LENGTH_SHORT
            ).show()

            val bundle = Bundle()
            bundle.putBoolean("com.selrabex.musicplayer.IS_ONE_SONG", true)
            bundle.putParcelable("com.selrabex.musicplayer.DELETE_SONG", it)
            (activity as MainActivity).sendMediaAction(bundle, "action.reset.ids")
        }


        getAlbumViewModel().albumSongsView.observe(viewLifecycleOwner) {
            it?.let {
                // albumSongsLiveData is set back to null before the dialog is built; null values
                // are skipped by the let above.
                getAlbumViewModel().albumSongsLiveData.value = null
                val builder = AlertDialog.Builder(
                    requireActivity(), R.style.SleepTimerDialogTheme
                )

                builder.setTitle(getString(R.string.dialog_title_create_playlist))
                builder.setMessage(getString(R.string.dialog_msg_playlist))
                builder.setCancelable(true)
                // The parent is null because the dialog supplies its own container for this view.
                val view = layoutInflater.inflate(R.layout.playlist_dialog, null)
                builder.setView(view)
                val editText = view.findViewById<EditText>(R.id.editText)

                editText.apply {
                    setText(getString(R.string.et_new_playlist))
                    hint = getString(R.string.et_playlist_hint)
                    requestFocus()
                }
                val inputManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Forces the keyboard open so the pre-filled name can be edited at once; both
                // dialog buttons receive the same inputManager and editText.
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

                builder.setPositiveButton(
                    getString(android.R.string.ok),
                    AddToPlaylistClickListener(editText, this, inputManager)
                )
                builder.setNegativeButton(
                    getString(android.R.string.cancel),
                    InputDialogClickListener(inputManager, editText)
                )
                builder.show()
            }
        }

        // A true value is answered by setting isLoading back to false and clearing the adapter's
        // selection.
        getSelectionViewModel().isLoadingView.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                getSelectionViewModel().isLoading.value = false
                adapter?.clearSelection()
            }
        }
        // A non-null selected song is removed from this album's list through removeTrackFromAlbum.
        getSelectionViewModel().selectedSongView.observe(viewLifecycleOwner) {
            Log.d("TAG", "removeSongFromAdapter: albumSongFragment $it")
            it?.let {
                getAlbumViewModel().removeTrackFromAlbum(it)
            }
        }

        (binding.h as Toolbar).apply {
            inflateMenu(R.menu.menu_only_search)
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_search && findNavController().currentDestination?.id == R.id.albumSongFragment) findNavController().navigate(R.id.searchFragment)
                true
            }
        }
    }

    /**
     * Opens the option bottom sheet for the tapped song, with the same current-destination check
     * as the search item.
     */
    override fun onSongMenuClick(v: View, song: Song) {
        val navController = findNavController()
        val currentDestination = navController.currentDestination

        if (currentDestination?.id == R.id.albumSongFragment) {

            val navDirection = ActionAlbumSongFragmentToOptionBottomSheet(song)
            navController.navigate(navDirection)
        }
    }

}
