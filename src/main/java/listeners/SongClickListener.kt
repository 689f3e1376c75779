package listeners

typealias SongClickListener = ui.adapter.SongClickListener
