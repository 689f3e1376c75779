package app.model

/** The tags a song edit writes: title, album and artist. */
data class SongMetadata(val title: String, val album: String, val artist: String)
