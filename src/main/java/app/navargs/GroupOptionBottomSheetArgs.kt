/*
 * Carries a required Song array and an isAlbum flag for a bottom sheet. fromBundle reads both from
 * a navigation Bundle and throws IllegalArgumentException when either key is missing or the array
 * is null.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selrabex.musicplayer.customclass.Song

data class GroupOptionBottomSheetArgs(
    val list: Array<Song>,

    val isAlbum: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupOptionBottomSheetArgs {
            // This is set before reading so that the Song parcelables in the array can be resolved
            // by this app's class loader.
            bundle.classLoader = GroupOptionBottomSheetArgs::class.java.classLoader
            val __list : Array<Song>?
            if (bundle.containsKey("list")) {
                val __array = bundle.getParcelableArray("list")
                if (__array != null) {
                    __list = Array(__array.size) { __array[it] as Song }
                } else {
                    __list = null
                }
                if (__list == null) {
                    throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            val __isAlbum : Boolean
            // containsKey is checked first because getBoolean returns false for an absent key,
            // which would otherwise look the same as a stored false.
            if (bundle.containsKey("isAlbum")) {
                __isAlbum = bundle.getBoolean("isAlbum")
            } else {
                throw IllegalArgumentException("Required argument \"isAlbum\" is missing and does not have an android:defaultValue")
            }
            return GroupOptionBottomSheetArgs(__list, __isAlbum
            )
        }
    }
	
	override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupOptionBottomSheetArgs) return false
        if (list != other.list) return false
        if (isAlbum != other.isAlbum) return false
        return true
    }

    override fun hashCode(): Int {
        var result = list.contentHashCode()
        // Folds the flag into the array's content hash. With a content hash of h, isAlbum true
        // gives 31 * h + 1 and false gives 31 * h.
        result = 31 * result + if (isAlbum) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GroupOptionBottomSheetArgs(list=${list.contentToString()}, isAlbum=$isAlbum)"
    }
}
