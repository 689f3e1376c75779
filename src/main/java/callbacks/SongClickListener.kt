package callbacks

typealias SongClickListener = ui.adapter.SongClickListener
