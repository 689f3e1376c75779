package app.viewmodels

/** The name the folder coroutines (loadFiles, getDir2, loadSongsFromFolder, onOptionMenuClick) give the folder view model. */
typealias FileViewModel = SongListViewModel
