/*
 * Reads the saved song sort index from default preferences, or 0 if none is saved, then loads all
 * songs in that order and posts them to songsData; an index outside SORT_ORDERS throws.
 */
package app.viewmodels

import android.app.Application
import androidx.preference.PreferenceManager
import app.ui.SongListFragment

internal class LoadSongsCoroutine(
    application: Application,
    songViewModel: LibraryViewModel
) {
    suspend operator fun invoke() {
        val preferences = PreferenceManager.getDefaultSharedPreferences(application.applicationContext)
        val sortPref = preferences.getInt("com.selrabex.musicplayer.SORT_ALL_SONG_NAME", 0)
        viewmodel.songsData.postValue(viewmodel.repository.getAllSongs(SongListFragment.SORT_ORDERS[sortPref]))
    }

    private val application: Application = application
    private val viewmodel: LibraryViewModel = songViewModel
}
