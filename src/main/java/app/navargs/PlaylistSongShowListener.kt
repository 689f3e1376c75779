package app.navargs

/** The playlist song sheet's name for the listener that paints a sheet with the current theme when shown. */
typealias PlaylistSongShowListener = app.ui.ThemeDialogShowListener
