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
import app.viewmodels.updateFreeFragment
import com.selrabex.musicplayer.R
import kotlinx.coroutines.launch
import ui.adapter.ProThemeAdapter
import ui.adapter.ThemeAdapter

/**
 * The theme chooser's second page: the pro themes, saved after the free ones. A choice here tells
 * the free page to redraw.
 */
class PaidThemeFragment : Fragment(), ThemeAdapter.ThemeListener {
    private val viewModel: ThemeShareViewModel by viewModels({ requireParentFragment() })
    private lateinit var adapter: ProThemeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_theme_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ProThemeAdapter(requireActivity(), this)
        val list = view.findViewById<RecyclerView>(R.id.theme_list)
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.addItemDecoration(GridSpacingItemDecoration())
        list.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paidUpdates.collect {
                adapter.selectedIndex = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getInt("theme_index", 38) - adapter.themeCount - 1
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onThemeSelected() {
        viewLifecycleOwner.lifecycleScope.launch { updateFreeFragment(viewModel, true) }
    }
}
