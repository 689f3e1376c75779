package app.repository

/** The home view model's name for the device (MediaStore) playlist reader. */
typealias SongRepository = com.selrabex.musicplayer.repository.DevicePlaylistRepository
