/*
 * Lists folders from the view model's foldersFlow and turns its eventFlow into navigation to the
 * folder options sheet. Both flows are collected in the view lifecycle scope, so collection ends
 * when the view is destroyed and starts again in the next onViewCreated. A folder tap opens that
 * folder's songs with the name and parentId keys. The options tap goes through the view model,
 * which answers with an event holding the folder and its songs.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.args.ActionFileScreenFragmentToFileOptionBottomSheet
import app.viewmodels.SongListViewModel
import app.viewmodels.onOptionMenuClick
import ui.binding.ToolbarListBinding
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.customclass.Folder
import kotlinx.coroutines.launch

/** The folders that hold audio, each with its number of songs; a folder opens its songs. */
class FileScreenFragment : Fragment(), FolderListAdapter.FolderClickListener {
    private val vm: SongListViewModel by viewModels()
    private var binding: ToolbarListBinding? = null
    /**
     * Kept so the collector can update it; it is cleared together with the binding.
     */
    private var adapter: FolderListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarListBinding.a(inflater, container)
        return binding!!.q
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setupToolbar(binding!!.s as Toolbar)
        adapter = FolderListAdapter(this)
        (binding!!.t as RecyclerView).layoutManager = LinearLayoutManager(activity)
        (binding!!.t as RecyclerView).adapter = adapter
        // A plain launch keeps collecting while the view is stopped, until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.foldersFlow.collect { folders ->
                adapter?.files = ArrayList(folders)
                // The whole list is replaced, so every row rebinds on each emission.
                adapter?.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each event splits into folder and songs, and the songs become an array for the
            // navigation argument.
            vm.eventFlow.collect { (folder, songs) ->
                if (findNavController().currentDestination?.id == R.id.fileScreenFragment) {
                    findNavController().navigate(ActionFileScreenFragmentToFileOptionBottomSheet(songs.toTypedArray(), folder))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    override fun onFolderClick(folder: Folder) {
        if (findNavController().currentDestination?.id == R.id.fileScreenFragment) {
            val args = Bundle().apply {
                putString("name", folder.name)
                putInt("parentId", folder.parentId)
            }
            // Navigates by action id only while this screen is current, so a repeated tap after
            // leaving is ignored.
            findNavController().navigate(R.id.action_fileScreenFragment_to_fileFragment, args)
        }
    }

    /**
     * Does not navigate by itself; the answer comes back through eventFlow.
     */
    override fun onFolderOptionsClick(folder: Folder) = vm.onOptionMenuClick(folder)
}
