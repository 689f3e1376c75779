package viewmodels

/** MainActivity's activity-scoped view model is the one the fragments and Java listeners share. */
typealias MainViewModel = app.viewmodels.PlayShareViewModel
