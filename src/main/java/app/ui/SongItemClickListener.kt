package app.ui

/** The playlist song adapter's name for the row click listener (type 1). */
typealias SongItemClickListener = ItemClickListener
