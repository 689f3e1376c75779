package ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.TreeSet

/**
 * A ListAdapter that keeps the multi-select state of its rows, by adapter position. The lists
 * clear it when the action mode ends, and after their items change.
 */
abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {

    /**
     * Keyed by position, not item, so a change to the list can make a position point at another
     * row. That is why the lists clear the selection.
     */
    private val selectedPositions = TreeSet<Int>()

    /** 0 turns selection off; any other mode lets rows be toggled. */
    private var selectMode = 2

    public override fun getItem(position: Int): T = super.getItem(position)

    fun setList(list: List<T>?) = submitList(list)

    fun setSelectEnable(mode: Int) {
        selectMode = mode
    }

    fun toggleSelection(position: Int) {
        // Mode 0 ignores toggles but keeps any positions already selected. It does not clear them.
        if (selectMode == 0) return
        // remove returns false when the position is absent, so this one test toggles: it adds only
        // what it did not remove.
        if (!selectedPositions.remove(position)) selectedPositions.add(position)
        notifyItemChanged(position)
    }

    fun toggle(position: Int) = toggleSelection(position)

    fun toggleItem(position: Int) = toggleSelection(position)

    fun isSelected(position: Int): Boolean = selectedPositions.contains(position)

    fun isItemSelected(position: Int): Boolean = isSelected(position)

    fun getSelectedCount(): Int = selectedPositions.size

    fun selectedCount(): Int = getSelectedCount()

    /** In ascending order. */
    fun getSelectedPositions(): List<Int> = selectedPositions.toList()

    fun getCheckedPositions(): List<Int> = getSelectedPositions()

    fun clearSelection() {
        selectedPositions.clear()
        // Redraws the whole list, because the rows that were selected can be anywhere in it.
        notifyDataSetChanged()
    }

    /** Redraws the rows with no selection, as after the action mode ends. */
    fun refresh() = clearSelection()
}
