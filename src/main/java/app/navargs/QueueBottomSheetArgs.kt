/*
 * Wraps one required Song for a bottom sheet. fromBundle reads it from the key "song", and the
 * other members compare, hash and print that single value.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrabex.musicplayer.customclass.Song
import java.io.Serializable

data class QueueBottomSheetArgs(
    val song: Song
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QueueBottomSheetArgs {
            // This must come before the get below: without a class loader that knows Song,
            // unparcelling the stored value can fail to find the class.
            bundle.classLoader = QueueBottomSheetArgs::class.java.classLoader
            val __song : Song?
            if (bundle.containsKey("song")) {
                if (Parcelable::class.java.isAssignableFrom(Song::class.java) ||
                        Serializable::class.java.isAssignableFrom(Song::class.java)) {
                    // The nullable cast lets a stored null through to the explicit check below,
                    // which turns it into an IllegalArgumentException naming the argument.
                    __song = bundle.get("song") as Song?
                } else {
                    throw UnsupportedOperationException(Song::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__song == null) {
                    throw IllegalArgumentException("Argument \"song\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"song\" is missing and does not have an android:defaultValue")
            }
            return QueueBottomSheetArgs(__song
            )
        }
    }
	
	override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueueBottomSheetArgs) return false
        if (song != other.song) return false
        return true
    }

    override fun hashCode(): Int {
        return song.hashCode()
    }

    override fun toString(): String {
        return "QueueBottomSheetArgs(song=$song)"
    }
}
