/*
 * Rebuilds the tag edit screen's song argument from a navigation Bundle. fromBundle is the only
 * entry point, and it either returns the args or throws.
 */
package app.lifecycle.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrabex.musicplayer.customclass.Song
import java.io.Serializable

data class TagEditFragmentArgs(
    val song: Song
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TagEditFragmentArgs {
            // The Bundle uses this class loader when it unpacks the stored Song.
            bundle.classLoader = TagEditFragmentArgs::class.java.classLoader
            if (bundle.containsKey("song")) {
                val song: Song?
                if (Parcelable::class.java.isAssignableFrom(Song::class.java) || Serializable::class.java.isAssignableFrom(Song::class.java)) {
                    song = bundle.get("song") as Song?
                } else {
                    throw UnsupportedOperationException(Song::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (song == null) {
                    throw IllegalArgumentException("Argument \"song\" is marked as non-null but was passed a null value.")
                }
                return TagEditFragmentArgs(song)
            } else {
                throw IllegalArgumentException("Required argument \"song\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
