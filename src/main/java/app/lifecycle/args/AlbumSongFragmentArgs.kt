/*
 * Rebuilds the album screen's arguments from a navigation Bundle. It throws
 * IllegalArgumentException when either key is absent.
 */
package app.lifecycle.args

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the album screen: the album's id and name. */
data class AlbumSongFragmentArgs(
    val albumId: Long,
    val albumName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlbumSongFragmentArgs {
            // Presence is checked first because getLong returns 0 for a missing key, which would
            // pass as a real id.
            require(bundle.containsKey("albumId")) { "Required argument \"albumId\" is missing" }
            // A key stored with a null value counts as missing.
            val albumName = requireNotNull(bundle.getString("albumName")) { "Required argument \"albumName\" is missing" }
            return AlbumSongFragmentArgs(bundle.getLong("albumId"), albumName)
        }
    }
}
