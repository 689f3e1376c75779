/*
 * Spaces grid items for a fixed three-column layout with 50-pixel gaps, splitting each gap between
 * neighbouring columns and adding edge margins.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration() : RecyclerView.ItemDecoration() {
	val spanCount: Int=3
	val spacing: Int =50
	val includeEdge: Boolean = true
	override fun getItemOffsets(
		outRect: Rect, view: View,
		parent: RecyclerView, state: RecyclerView.State,
	) {
		val position = parent.getChildAdapterPosition(view) // item position
		val column = position % spanCount // item column
		if (includeEdge) {
			// With edges included, column 0 gets left 50 and right 16, column 1 gets left 34 and
			// right 33, and column 2 gets left 17 and right 50, so each inner gap totals 50.
			outRect.left = spacing - column * spacing / spanCount
			outRect.right = (column + 1) * spacing / spanCount
			if (position < spanCount) { // top edge
				outRect.top = spacing
			}
			outRect.bottom = spacing // item bottom
		} else {
			outRect.left = column * spacing / spanCount
			outRect.right = spacing - (column + 1) * spacing / spanCount
			if (position >= spanCount) {
				outRect.top = spacing // item top
			}
		}
	}
}
