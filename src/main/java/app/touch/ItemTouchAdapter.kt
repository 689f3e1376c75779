package app.touch

/** An adapter whose rows can be dragged to a new place or swiped away. */
interface ItemTouchAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemDismiss(position: Int)

    /** Once per drag, when it ends: where the dragged row started and where it was dropped. */
    fun onMoveFinished(fromPosition: Int, toPosition: Int)
}
