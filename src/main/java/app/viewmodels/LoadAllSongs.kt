/*
 * Reads the saved sort choice from default shared preferences and loads all songs in that order
 * into songs.
 */
package app.viewmodels

import android.app.Application

import androidx.preference.PreferenceManager

import app.ui.SongListFragment

suspend fun PlaylistSongViewModel.loadAllSongs() {
    val sortPref = PreferenceManager
        .getDefaultSharedPreferences(getApplication<Application>())
        .getInt("com.selrabex.musicplayer.SORT_ALL_SONG_NAME", 0)
    // The stored int, 0 when unset, indexes SORT_ORDERS directly, so it must be within that
    // array's bounds.
    songs.value = songRepository.getAllSongs(SongListFragment.SORT_ORDERS[sortPref])
}
