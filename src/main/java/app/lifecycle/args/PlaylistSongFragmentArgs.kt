package app.lifecycle.args

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of a playlist's songs screen: the playlist's name ("name") and id ("id"). */
data class PlaylistSongFragmentArgs(
    val playlistName: String,
    val playlistId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistSongFragmentArgs {
            val name = requireNotNull(bundle.getString("name")) { "Required argument \"name\" is missing" }
            // getInt returns 0 for a missing key, so presence is checked. A missing name fails
            // first.
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing" }
            return PlaylistSongFragmentArgs(name, bundle.getInt("id"))
        }
    }
}
