/*
 * Wraps one required Song for a bottom sheet. fromBundle pulls it from the "song" key and throws
 * IllegalArgumentException if the key is absent or maps to null, so song is never null.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrabex.musicplayer.customclass.Song
import java.io.Serializable

data class OptionBottomSheetArgs(
	
	val song: Song
) : NavArgs {
	
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): OptionBottomSheetArgs {
			bundle.classLoader = OptionBottomSheetArgs::class.java.classLoader
			val __song : Song?
			if (bundle.containsKey("song")) {
				// Song's class must be Parcelable or Serializable for the untyped get below.
				// Otherwise UnsupportedOperationException is thrown even when the key is present.
				if (Parcelable::class.java.isAssignableFrom(Song::class.java) ||
						Serializable::class.java.isAssignableFrom(Song::class.java)) {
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
			return OptionBottomSheetArgs(__song
			)
		}
	}
	
	override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionBottomSheetArgs) return false
        if (song != other.song) return false
        return true
    }

    /**
     * Delegates to Song's hash, which keeps hashCode consistent with equals, since equals compares
     * song alone.
     */
    override fun hashCode(): Int {
        return song.hashCode()
    }

    override fun toString(): String {
        return "OptionBottomSheetArgs(song=$song)"
    }
}
