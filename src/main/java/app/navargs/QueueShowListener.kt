package app.navargs

/** The queue sheet's name for the listener that paints a sheet with the current theme when shown. */
typealias QueueShowListener = app.ui.ThemeDialogShowListener
