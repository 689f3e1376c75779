package app.ui.songs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.viewmodels.updateFreeFragment
import kotlinx.coroutines.launch
import ui.adapter.ProThemeAdapter

/**
 * The theme chooser's second page: the pro themes, saved after the free ones. A choice here tells
 * the free page to redraw.
 */
class PaidThemeFragment : ThemePageFragment() {
    private lateinit var adapter: ProThemeAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ProThemeAdapter(requireActivity(), this)
        // The saved index minus themeCount minus one. With themeCount 10, saved index 14 selects
        // cell 3; a smaller saved index gives a negative value.
        showGrid(view, adapter, viewModel.paidUpdates) { adapter.selectedIndex = it - adapter.themeCount - 1 }
    }

    override fun onThemeSelected() {
        viewLifecycleOwner.lifecycleScope.launch { updateFreeFragment(viewModel, true) }
    }
}
