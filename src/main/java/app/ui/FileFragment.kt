/*
 * Reads name and parentId from its arguments, titles the toolbar with the name and asks the view
 * model to load that folder. The observed LiveData then fills the adapter. A tap plays the view
 * model's current list, keyed by name plus parentId.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodels.SongListViewModel
import app.viewmodels.loadSongsFromFolder
import ui.binding.ToolbarListBinding
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity

/** The songs of one folder; a tap plays the folder from that song, the more button opens its sheet. */
class FileFragment : Fragment() {
    private val vm: SongListViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ToolbarListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarListBinding.a(inflater, container)
        return binding!!.q
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = FileFragmentArgs.fromBundle(requireArguments())
        val toolbar = binding!!.s as Toolbar
        (activity as MainActivity).setupToolbar(toolbar)
        toolbar.title = args.name
        // If the list has not loaded yet, a tap does nothing. The queue key joins name and
        // parentId: "Music" and 12 give "Music12".
        val adapter = SongAdapter({ _, position ->
            vm.songsLiveData.value?.let {
                (activity as MainActivity).playSongs(it, position, args.name + args.parentId)
            }
        }, { _, song ->
            if (findNavController().currentDestination?.id == R.id.fileFragment) {
                // The destination check keeps a quick second tap from navigating while another
                // destination is current, which would throw.
                findNavController().navigate(ActionFileFragmentToOptionBottomSheet(song))
            }
        })
        (binding!!.t as RecyclerView).layoutManager = LinearLayoutManager(activity)
        (binding!!.t as RecyclerView).adapter = adapter
        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        vm.songsLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Runs each time the view is created.
        vm.loadSongsFromFolder(args.parentId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment doesn't keep a destroyed view.
        binding = null
    }
}
