package app.lifecycle.args

/** The song list's name for the action that opens a song's options sheet. */
typealias SongMenuAction = ActionTabFragmentToOptionBottomSheet

/** The album list's name for the action that opens an album's songs in the group sheet. */
typealias SongListArgs = ActionTabFragmentToGroupOptionBottomSheet

/** The artist list's name for the action that opens an artist's songs in the group sheet. */
typealias SongsArgs = ActionTabFragmentToGroupOptionBottomSheet

/** The option sheets' name for the action that opens the tag editor from the song list. */
typealias TabSongAction = ActionTabFragmentToTagEditFragment
