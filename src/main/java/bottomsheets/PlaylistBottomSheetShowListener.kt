package bottomsheets

/** The playlist sheet's name for the listener that paints a sheet with the current theme when shown. */
typealias PlaylistBottomSheetShowListener = app.ui.ThemeDialogShowListener
