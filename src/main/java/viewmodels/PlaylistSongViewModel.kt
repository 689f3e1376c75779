package viewmodels

typealias PlaylistSongViewModel = app.viewmodels.PlaylistSongViewModel
