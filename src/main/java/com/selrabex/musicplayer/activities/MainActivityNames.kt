/*
 * Each property returns the named view model member itself, so reading through the alias and
 * through the member gives the same object; no value is wrapped.
 */
package com.selrabex.musicplayer.activities

import app.viewmodels.LibraryViewModel
import app.viewmodels.PlayShareViewModel
import app.viewmodels.PlaylistSongViewModel

// MainActivity's names for the shared view model's members (PlayShareViewModel), and for the song
// lists it refreshes after a tag edit.
internal val PlayShareViewModel.intentSender get() = pendingIntentView
internal val PlayShareViewModel.removedSong get() = deletedSongView
internal val PlayShareViewModel.mutableRemovedSong get() = deletedSong
internal val PlayShareViewModel.newPlaylistSongs get() = songListView
internal val PlayShareViewModel.mutableNewPlaylistSongs get() = songList
internal val PlayShareViewModel.refreshedSong get() = renamedSongView
internal val PlayShareViewModel.mutableRefreshedSong get() = renamedSong
internal val PlayShareViewModel.selectedSongs get() = songs
internal val PlayShareViewModel.selectedPositions get() = albums
internal val PlayShareViewModel.selectedIds get() = queue
internal val PlayShareViewModel.selectionCleared get() = isLoading
/**
 * Both LibraryViewModel and PlaylistSongViewModel get a mutableSongs alias. Kotlin picks one by
 * the receiver type, giving songsData or songs.
 */
internal val LibraryViewModel.mutableSongs get() = songsData
internal val PlaylistSongViewModel.mutableSongs get() = songs
