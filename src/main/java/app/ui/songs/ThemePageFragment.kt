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
import com.selrabex.musicplayer.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ui.adapter.ThemeAdapter

/**
 * One page of the theme chooser: a three-column grid of themes. The pages share the chooser's
 * ThemeShareViewModel, through which a choice on one page tells the other to redraw.
 */
abstract class ThemePageFragment : Fragment(), ThemeAdapter.ThemeListener {
    /**
     * Scoped to the parent fragment, so both pages share one instance. requireParentFragment
     * throws if a page is not a child fragment.
     */
    protected val viewModel: ThemeShareViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_theme_list, container, false)

    /** Shows [adapter] in the grid; each time [updates] emits, [select] gets the saved theme_index and the grid redraws. */
    protected fun showGrid(view: View, adapter: RecyclerView.Adapter<*>, updates: Flow<Boolean>, select: (Int) -> Unit) {
        val list = view.findViewById<RecyclerView>(R.id.theme_list)
        // Three cells per row.
        list.layoutManager = GridLayoutManager(requireContext(), 3)
        list.addItemDecoration(GridSpacingItemDecoration())
        list.adapter = adapter
        // Collected in the view's lifecycle scope, so requireContext and the adapter are used only
        // while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            updates.collect {
                // Read again on each emission so the latest saved choice applies. 38 is passed
                // when nothing has been saved.
                select(PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("theme_index", 38))
                // The whole grid is redrawn because both the old and the new selected cells
                // change.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
