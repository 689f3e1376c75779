package menu

/** The artist screen's name for the toolbar search listener (kind 4). */
typealias MenuItemClickListener = com.selrabex.musicplayer.FragmentMenuClickListener
