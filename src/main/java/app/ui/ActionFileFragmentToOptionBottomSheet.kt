/*
 * Builds the navigation action that opens the option bottom sheet from the file screen, carrying
 * one Song under the key "song". getArguments chooses how to store it by checking Song's class at
 * run time.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import java.io.Serializable

data class ActionFileFragmentToOptionBottomSheet(
    public val song: Song
) : NavDirections {
    override public fun getActionId(): Int = R.id.action_fileFragment_to_optionBottomSheet

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override public fun getArguments(): Bundle
        {
            val result = Bundle()
            // Parcelable is tried first, so a Song that implements both is stored as Parcelable.
            // One that implements neither throws on every call.
            if (Parcelable::class.java.isAssignableFrom(Song::class.java)) {
                result.putParcelable("song", this.song as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Song::class.java)) {
                result.putSerializable("song", this.song as Serializable)
            } else {
                throw UnsupportedOperationException(Song::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
