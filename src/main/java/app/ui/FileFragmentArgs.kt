/*
 * Reads the file screen's two required arguments, name and parentId, back out of a Bundle. Each
 * key is checked before it is read. A missing key, or a name stored as null, throws
 * IllegalArgumentException instead of giving a default.
 */
package app.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class FileFragmentArgs(
    val name: String,
    val parentId: Int
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FileFragmentArgs {
            bundle.classLoader = FileFragmentArgs::class.java.classLoader
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException(
                        "Argument \"name\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __parentId : Int
            if (bundle.containsKey("parentId")) {
                // containsKey is checked first because getInt returns 0 for an absent key, which
                // could not be told apart from a real parentId of 0.
                __parentId = bundle.getInt("parentId")
            } else {
                throw IllegalArgumentException("Required argument \"parentId\" is missing and does not have an android:defaultValue")
            }
            return FileFragmentArgs(__name, __parentId)
        }
    }
}
