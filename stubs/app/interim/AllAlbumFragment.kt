// Interim, not a stand-in: the companion of app/ui/AllAlbumFragment.kt, copied unchanged, so that the album view
// model and its sort build while that screen is left out (it needs MainActivity). Delete this file when the screen
// leaves excluded-sources.txt (the compiler then reports the redeclaration).
package app.ui

class AllAlbumFragment {
    companion object {
        @JvmField
        val SORT_OPTIONS = arrayOf(
            "album ASC",
            "album DESC",
            "artist ASC",
            "artist DESC",
            "maxyear ASC",
            "maxyear DESC",
        )
    }
}
