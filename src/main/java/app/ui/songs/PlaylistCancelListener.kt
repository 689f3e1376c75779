package app.ui.songs

/** The create dialog's cancel: closes the keyboard (the listener's mode 0). */
typealias PlaylistCancelListener = app.lifecycle.args.InputDialogClickListener
