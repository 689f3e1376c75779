package h9

/** The playlist screen's name for the song click listener. */
typealias SongListCallbacks = app.listener.SongClickListener
