/*
 * Rebuilds the artist screen's arguments from a navigation Bundle. It throws
 * IllegalArgumentException when the id or the name is absent.
 */
package app.lifecycle.args

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the artist screen: the artist's id and name. */
data class ArtistSongFragmentArgs(
    val artistId: Long,
    val artistName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArtistSongFragmentArgs {
            // getLong yields 0 for an absent key, so presence is checked before the value is
            // trusted.
            require(bundle.containsKey("artistId")) { "Required argument \"artistId\" is missing" }
            // requireNotNull also rejects a key whose stored value is null.
            val artistName = requireNotNull(bundle.getString("artistName")) { "Required argument \"artistName\" is missing" }
            return ArtistSongFragmentArgs(bundle.getLong("artistId"), artistName)
        }
    }
}
