package com.selrabex.musicplayer.activities

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.selrabex.musicplayer.R

/**
 * Lists the song sort orders (the indexes of SongListFragment.SORT_ORDERS: title, album, artist,
 * year, each ascending then descending) and hands the chosen index to onSort. The title orders are
 * left out unless showSortByName.
 */
class SortDialogFragment(
    private val showSortByName: Boolean,
    private val onSort: (Int) -> Unit
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The order must match SongListFragment.SORT_ORDERS, since the position in this list is
        // the index handed on.
        val labels = listOf(
            R.string.sort_title_asc, R.string.sort_title_desc, R.string.sort_album_asc, R.string.sort_album_desc,
            R.string.sort_artist_asc, R.string.sort_artist_desc, R.string.sort_year_asc, R.string.sort_year_desc
        )
        // Indexes 0 and 1 are the title orders. The original indexes are kept, so without them the
        // first row sends 2, album ascending.
        val orders = labels.indices.filter { showSortByName || it > 1 }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.sort)
            .setItems(orders.map { getString(labels[it]) }.toTypedArray()) { _, which -> onSort(orders[which]) }
            .create()
    }
}
