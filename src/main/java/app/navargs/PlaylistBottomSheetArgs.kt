/*
 * Wraps one required Playlist for a bottom sheet and restores it from a navigation Bundle under
 * the key "playlist". equals, hashCode and toString depend only on that single value.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrabex.musicplayer.playlist.Playlist
import java.io.Serializable

data class PlaylistBottomSheetArgs(
    val playlist: Playlist
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistBottomSheetArgs {
            // Lets the Bundle find the Playlist class when it unmarshals the stored value on first
            // access.
            bundle.classLoader = PlaylistBottomSheetArgs::class.java.classLoader
            val __playlist : Playlist?
            if (bundle.containsKey("playlist")) {
                if (Parcelable::class.java.isAssignableFrom(Playlist::class.java) ||
                        Serializable::class.java.isAssignableFrom(Playlist::class.java)) {
                    // get returns the raw stored object. The cast throws ClassCastException if the
                    // key holds a value of some other type, and yields null if the key was stored
                    // with null.
                    __playlist = bundle.get("playlist") as Playlist?
                } else {
                    throw UnsupportedOperationException(Playlist::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null is rejected here, so having the key present is not enough.
                if (__playlist == null) {
                    throw IllegalArgumentException("Argument \"playlist\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"playlist\" is missing and does not have an android:defaultValue")
            }
            return PlaylistBottomSheetArgs(__playlist
            )
        }
    }
	
	override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistBottomSheetArgs) return false
        if (playlist != other.playlist) return false
        return true
    }

    override fun hashCode(): Int {
        return playlist.hashCode()
    }

    override fun toString(): String {
        return "PlaylistBottomSheetArgs(playlist=$playlist)"
    }
}
