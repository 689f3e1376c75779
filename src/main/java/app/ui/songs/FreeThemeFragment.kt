package app.ui.songs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.viewmodels.updatePaidFragment
import kotlinx.coroutines.launch
import ui.adapter.ThemeAdapter

/**
 * The theme chooser's first page: the free themes. A choice here tells the pro page to redraw.
 */
class FreeThemeFragment : ThemePageFragment() {
    private lateinit var adapter: ThemeAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ThemeAdapter(requireActivity(), this)
        // The free grid takes the saved theme_index unchanged as its selected cell.
        showGrid(view, adapter, viewModel.freeUpdates) { adapter.selectedIndex = it }
    }

    override fun onThemeSelected() {
        // Launched in the view's scope, so the notice is cancelled if this page's view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch { updatePaidFragment(viewModel, true) }
    }
}
