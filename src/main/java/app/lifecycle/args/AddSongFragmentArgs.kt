package app.lifecycle.args

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the add-songs screen: the id of the playlist the songs go to. */
data class AddSongFragmentArgs(
    val id: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddSongFragmentArgs {
            // The key is checked first because getInt returns 0 for a missing key, which would
            // hide the omission.
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing" }
            return AddSongFragmentArgs(bundle.getInt("id"))
        }
    }
}
