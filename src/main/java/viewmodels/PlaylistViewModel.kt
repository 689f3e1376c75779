package viewmodels

typealias PlaylistViewModel = app.viewmodels.PlaylistViewModel
