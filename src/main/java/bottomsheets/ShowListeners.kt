package bottomsheets

/** The song sheet's name for the listener that paints a sheet with the current theme when shown. */
typealias OptionBottomSheetShowListener = app.ui.ThemeDialogShowListener
