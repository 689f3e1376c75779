package app.ui.songs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.GridSpacingItemDecoration
import app.viewmodels.ThemeShareViewModel
import app.viewmodels.updatePaidFragment
import com.selrabex.musicplayer.R
import kotlinx.coroutines.launch
import ui.adapter.ThemeAdapter

/**
 * The theme chooser's first page: the free themes. A choice here tells the pro page to redraw.
 */
class FreeThemeFragment : Fragment(), ThemeAdapter.ThemeListener {
    private val viewModel: ThemeShareViewModel by viewModels({ requireParentFragment() })
    private lateinit var adapter: ThemeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_theme_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ThemeAdapter(requireActivity(), this)
        val list = view.findViewById<RecyclerView>(R.id.theme_list)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.addItemDecoration(GridSpacingItemDecoration())
        list.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.freeUpdates.collect {
                adapter.selectedIndex =
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("theme_index", 38)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onThemeSelected() {
        viewLifecycleOwner.lifecycleScope.launch { updatePaidFragment(viewModel, true) }
    }
}
