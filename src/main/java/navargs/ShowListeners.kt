package navargs

/** The album/artist sheet's name for the listener that paints a sheet with the current theme. */
typealias GroupOptionShowListener = app.ui.ThemeDialogShowListener

/** The folder sheet's name for the listener that paints a sheet with the current theme. */
typealias FileOptionShowListener = app.ui.ThemeDialogShowListener
