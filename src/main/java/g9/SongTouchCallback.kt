package g9

/** The playlist screen's name for the drag and swipe callback. */
typealias SongTouchCallback = dragdrop.ItemDragCallback
