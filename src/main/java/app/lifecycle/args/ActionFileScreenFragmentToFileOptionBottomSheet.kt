/*
 * Packs a song array and a folder into a Bundle for the navigation action to the file option
 * bottom sheet. getActionId names the action, and getArguments builds a new Bundle on each call.
 */
package app.lifecycle.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Folder
import com.selrabex.musicplayer.customclass.Song
import java.io.Serializable

data class ActionFileScreenFragmentToFileOptionBottomSheet(
    val list: Array<Song>,
    val folder: Folder
) : NavDirections {
    override fun getActionId(): Int = R.id.action_fileScreenFragment_to_fileOptionBottomSheet

    override fun getArguments(): Bundle
        {
            val result = Bundle()
            result.putParcelableArray("list", this.list)
            // Folder is stored as Parcelable if it implements that interface, otherwise as
            // Serializable, and getArguments throws if it is neither.
            if (Parcelable::class.java.isAssignableFrom(Folder::class.java)) {
                result.putParcelable("folder", this.folder as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Folder::class.java)) {
                    throw UnsupportedOperationException(Folder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("folder", this.folder as Serializable)
            }

            return result
        }
}
