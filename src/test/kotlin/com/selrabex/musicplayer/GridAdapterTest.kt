/*
 * Builds a GridAdapter in a real activity from the tab labels, one icon per label and an array of
 * subtitles. It then creates and binds a header and a tile by hand, checks their texts, and checks
 * that clicking the header reports position 0.
 */
package com.selrabex.musicplayer

import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The home grid: a header and tiles "count label"; the header opens the first tile, a tile its own position. */
@RunWith(RobolectricTestRunner::class)
class GridAdapterTest {
    @Test
    fun tilesShowCountsAndOpenTheirPositions() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clicks = ArrayList<Int>()
        val labels = activity.resources.getStringArray(R.array.tab_array)
        val adapter = GridAdapter(activity, object : GridAdapter.GridClickListener {
            override fun onItemClick(position: Int) { clicks.add(position) }
        }, labels, IntArray(labels.size) { R.drawable.ic_album })
        // Subtitle 0 goes to the header, and subtitle 2 goes to the tile at position 2 beside
        // labels[2].
        adapter.subtitles = arrayOf("Music", "4 songs", "2 albums", "2 artists", "0 songs", "", "3 songs")
        val parent = FrameLayout(activity)
        fun bound(position: Int): RecyclerView.ViewHolder =
            adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }
        val header = bound(0)
        assertEquals("Music", header.itemView.findViewById<TextView>(R.id.textView6).text)
        val tile = bound(2)
        assertEquals(labels[2], tile.itemView.findViewById<TextView>(R.id.textView).text)
        assertEquals("2 albums", tile.itemView.findViewById<TextView>(R.id.textView2).text)
        header.itemView.performClick()
        // Only the header was clicked, so exactly one position is recorded.
        assertEquals(listOf(0), clicks)
    }
}
