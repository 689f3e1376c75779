/*
 * Carries a required Song array and a Folder for a bottom sheet and rebuilds them from a
 * navigation Bundle. fromBundle reads "list" and then "folder", and throws
 * IllegalArgumentException when either key is missing or holds null, so every returned instance
 * holds both. equals, hashCode and toString treat the array by its elements, not by its reference.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.selrabex.musicplayer.customclass.Folder
import com.selrabex.musicplayer.customclass.Song
import java.io.Serializable

data class FileOptionBottomSheetArgs(
        val list: Array<Song>,
        val folder: Folder
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FileOptionBottomSheetArgs {
            // Bundles unmarshal Parcelable values lazily, so the class loader has to be one that
            // can find Song and Folder before the first read below.
            bundle.classLoader = FileOptionBottomSheetArgs::class.java.classLoader
            val __list : Array<Song>?
            if (bundle.containsKey("list")) {
                val __array = bundle.getParcelableArray("list")
                if (__array != null) {
                    // Copies the Parcelable[] into a typed array by casting each element. An
                    // element that is not a Song throws ClassCastException, while an empty array
                    // is accepted and gives an empty list.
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
            val __folder : Folder?
            if (bundle.containsKey("folder")) {
                if (Parcelable::class.java.isAssignableFrom(Folder::class.java) ||
                        Serializable::class.java.isAssignableFrom(Folder::class.java)) {
                    __folder = bundle.get("folder") as Folder?
                } else {
                    throw UnsupportedOperationException(Folder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__folder == null) {
                    throw IllegalArgumentException("Argument \"folder\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"folder\" is missing and does not have an android:defaultValue")
            }
            return FileOptionBottomSheetArgs(__list, __folder
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileOptionBottomSheetArgs) return false
        // Compares element by element, in step with contentHashCode below, so separate arrays
        // holding equal songs in the same order compare equal.
        if (!list.contentEquals(other.list)) return false
        if (folder != other.folder) return false
        return true
    }

    override fun hashCode(): Int {
        var result = list.contentHashCode()
        result = 31 * result + folder.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileOptionBottomSheetArgs(list=${list.contentToString()}, folder=$folder)"
    }
}
