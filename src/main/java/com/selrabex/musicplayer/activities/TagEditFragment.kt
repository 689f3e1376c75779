/*
 * Shows a song's title, album and artist in editable fields and reacts to two LiveData streams of
 * the activity-scoped PlayShareViewModel. When the view model posts an IntentSender, the fragment
 * launches it through a StartIntentSenderForResult launcher whose result goes to ResultCallback.
 * When it posts a replaced song, the fragment sends that song to MainActivity as a queue media
 * action and leaves the screen. Toolbar menu clicks and the cancel button are handled by listener
 * objects that receive this fragment.
 */
package com.selrabex.musicplayer.activities

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import binding.TagScreenBinding
import callbacks.ResultCallback
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import menus.TagEditMenuListener
import app.lifecycle.args.TagEditClickListener
import app.lifecycle.args.TagEditFragmentArgs
import app.viewmodels.PlayShareViewModel
import androidx.navigation.fragment.findNavController

/**Screen for editing the title, album and artist tags of a song*/
class TagEditFragment: Fragment() {
    /**
     * Valid only between onCreateView and onDestroyView, so the binding!! calls must stay inside
     * that window.
     */
    private var binding: TagScreenBinding? = null
    private var song: Song? = null
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), ResultCallback(5, this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TagScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("TagEditActivity", "onViewCreated: ")
        // song may be null, and then every ?. below hands null to setText, which leaves the field
        // empty.
        song = args.song
        (activity as MainActivity).setupToolbar(binding!!.toolbar)

        binding!!.titleEdit.setText(song?.title)
        binding!!.albumEdit.setText(song?.albumName)
        binding!!.artistEdit.setText(song?.artistName)
        binding!!.cancelTag.setOnClickListener(TagEditClickListener(this))

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate observers.
        viewModel.intentRequestView.observe(viewLifecycleOwner, Observer { permissionNeededForEdit ->
            Log.d("TagEditActivity", "onViewCreated: permissionNeededForEdit ")
            // Null values are ignored, so nothing is launched until an IntentSender is actually
            // posted.
            permissionNeededForEdit?.let { intentSender ->
                val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                permissionLauncher.launch(intentSenderRequest)
            }
        })

        viewModel.renamedSongView.observe(viewLifecycleOwner, Observer { newSong ->
            Log.d("TagEditActivity", "onCreate: performSongEdit result : $newSong")
            // The replacement action is sent before popBackStack, while the fragment is still
            // attached and can reach MainActivity through activity.
            newSong?.let {
                val bundle = Bundle()
                bundle.putParcelable("player.song.metadata.item.replaced", newSong)
                (activity as MainActivity).sendMediaAction(
                    bundle, "action.item.replaced.queue.by.id")
                // to return
                this@TagEditFragment.findNavController().popBackStack()
            }})

        // The menu is inflated after setupToolbar has been given this toolbar.
        binding!!.toolbar.inflateMenu(R.menu.tag_menu)
        binding!!.toolbar.setOnMenuItemClickListener(TagEditMenuListener(this))
    }

    private val args: TagEditFragmentArgs by navArgs()

    /**
     * Scoped to the host activity, so values posted from elsewhere in the same activity reach this
     * fragment.
     */
    private val viewModel by activityViewModels<PlayShareViewModel>()

}
