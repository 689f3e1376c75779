package dragdrop

/** The queue screen's name for the list-reorder listener. */
typealias QueueCallbacks = app.touch.DragStartListener
