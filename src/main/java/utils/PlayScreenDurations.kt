package utils

import app.ui.SongActions

/** The play screen's name for the m:ss text of a position or duration in milliseconds. */
fun durationStr(ms: Long): String = SongActions.formatDuration(ms)
