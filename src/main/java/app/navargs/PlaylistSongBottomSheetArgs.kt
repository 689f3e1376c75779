/*
 * Wraps one required Members value for a bottom sheet and restores it from the Bundle key
 * "member". fromBundle throws IllegalArgumentException when the key is missing or null, and
 * UnsupportedOperationException when the Members class is neither Parcelable nor Serializable.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrabex.musicplayer.playlist.Members
import java.io.Serializable

data class PlaylistSongBottomSheetArgs(
    val member: Members
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistSongBottomSheetArgs {
            bundle.classLoader = PlaylistSongBottomSheetArgs::class.java.classLoader
            val __member : Members?
            if (bundle.containsKey("member")) {
                // The type check looks at the declared class, not the stored object, so it gives
                // the same outcome on every call.
                if (Parcelable::class.java.isAssignableFrom(Members::class.java) ||
                        Serializable::class.java.isAssignableFrom(Members::class.java)) {
                    __member = bundle.get("member") as Members?
                } else {
                    throw UnsupportedOperationException(Members::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__member == null) {
                    throw IllegalArgumentException("Argument \"member\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"member\" is missing and does not have an android:defaultValue")
            }
            return PlaylistSongBottomSheetArgs(__member
            )
        }
    }
	
	/**
	 * Identity is checked first as a shortcut. Otherwise two instances are equal exactly when
	 * their member values are equal under Members.equals.
	 */
	override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistSongBottomSheetArgs) return false
        if (member != other.member) return false
        return true
    }

    override fun hashCode(): Int {
        // Matches equals by hashing only member.
        return member.hashCode()
    }

    override fun toString(): String {
        return "PlaylistSongBottomSheetArgs(member=$member)"
    }
}
