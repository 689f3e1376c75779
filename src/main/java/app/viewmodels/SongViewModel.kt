package app.viewmodels

/** The name LoadSongsCoroutine and SortSongListCoroutine give the all-songs view model. */
typealias SongViewModel = LibraryViewModel
