package g9

/** The playlist screen's name for the list-reorder listener. */
typealias ItemTouchListener = app.touch.DragStartListener
