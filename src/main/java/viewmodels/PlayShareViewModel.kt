package viewmodels

typealias PlayShareViewModel = app.viewmodels.PlayShareViewModel
