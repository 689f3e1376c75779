package viewmodels

/** MainActivity's queue songs: the whole library, the same view model the song lists use. */
typealias QueueViewModel = app.viewmodels.LibraryViewModel
