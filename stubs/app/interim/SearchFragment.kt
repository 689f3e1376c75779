// Interim, not a stand-in: the companion of com/selrabex/musicplayer/activities/SearchFragment.kt, copied unchanged,
// so that the search filter over SearchViewModel's songs builds and is tested while that screen is left out (it
// needs MainActivity). Delete this file when the screen leaves excluded-sources.txt.
package com.selrabex.musicplayer.activities

import com.selrabex.musicplayer.customclass.Song
import java.util.ArrayList
import java.util.Locale

class SearchFragment {
    companion object {
        const val defaultIndex = 0

        // Returns a new list of the songs whose title, artist or album contains the query,
        // ignoring case; an empty query matches every song. Order follows songList.
        fun filterSongs(songList: ArrayList<Song>, query: String): ArrayList<Song> {
            // The query is lowercased with the default locale but the song fields with
            // Locale.ROOT, so under some locales a letter can lowercase differently on each side
            // and fail to match.
            val lowerCaseQuery = query.lowercase(Locale.getDefault())
            val filteredModelList: ArrayList<Song> = ArrayList()
            val trackList = songList.filter { track ->
                track.title.lowercase(Locale.ROOT).indexOf(lowerCaseQuery) >= 0
                        || track.artistName.lowercase(Locale.ROOT).indexOf(lowerCaseQuery) >= 0
                        || track.albumName.lowercase(Locale.ROOT).indexOf(lowerCaseQuery) >= 0
            }
            filteredModelList.addAll(trackList)
            return filteredModelList
        }
    }
}
