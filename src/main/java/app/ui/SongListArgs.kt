/*
 * Carries an array of Song as a navigation argument, read from a Bundle under the key "list".
 * Equality and hashing compare array contents rather than array identity, so two instances holding
 * equal songs are equal.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selrabex.musicplayer.customclass.Song

data class SongListArgs(
        val songs: Array<Song>
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SongListArgs {
            // Setting the class loader lets the bundle rebuild the Song parcelables.
            bundle.classLoader = SongListArgs::class.java.classLoader
            val __list : Array<Song>?
            if (bundle.containsKey("list")) {
                val __listRaw = bundle.getParcelableArray("list")
                __list = if (__listRaw != null) {
                    // Each element is cast to Song; an element of another type throws
                    // ClassCastException.
                    Array<Song>(__listRaw.size) { __listRaw[it] as Song }
                } else {
                    null
                }
                // Both a missing key and a null array end in IllegalArgumentException.
                if (__list == null) {
                    throw IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue")
            }
            return SongListArgs(__list)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongListArgs) return false

        if (!songs.contentEquals(other.songs)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = songs.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PlaylistDialogFragmentArgs(list=${songs.contentToString()})"
    }
}
