package app.touch

/** A row that shows when it is picked up by a drag or swipe and when it is let go. */
interface ItemTouchViewHolder {
    fun onItemSelected()

    fun onItemClear()
}
