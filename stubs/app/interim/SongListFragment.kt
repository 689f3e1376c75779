// Interim, not a stand-in: the companion of app/ui/SongListFragment.kt, copied unchanged, so that the view models
// reading SongListFragment.SORT_ORDERS build while that screen is left out (it needs MainActivity). Delete this
// file when the screen leaves excluded-sources.txt (the compiler then reports the redeclaration).
package app.ui

import android.provider.MediaStore

class SongListFragment {
    companion object {
        val SORT_ORDERS = arrayOf(
            MediaStore.Audio.AudioColumns.TITLE + " ASC",
            MediaStore.Audio.AudioColumns.TITLE + " DESC",
            MediaStore.Audio.AudioColumns.ALBUM + " ASC",
            MediaStore.Audio.AudioColumns.ALBUM + " DESC",
            MediaStore.Audio.AudioColumns.ARTIST + " ASC",
            MediaStore.Audio.AudioColumns.ARTIST + " DESC",
            MediaStore.Audio.AudioColumns.YEAR + " ASC",
            MediaStore.Audio.AudioColumns.YEAR + " DESC"
        )
    }
}
