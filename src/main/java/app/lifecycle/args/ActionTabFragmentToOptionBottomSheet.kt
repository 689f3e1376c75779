/*
 * Wraps one song, under the key "song", as the argument for the navigation action from the tab to
 * the option sheet.
 */
package app.lifecycle.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import java.io.Serializable

data class ActionTabFragmentToOptionBottomSheet(
    val song: Song
) : NavDirections {
    override fun getActionId(): Int = R.id.action_tabFragment_to_optionBottomSheet

    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // This check runs on every call. Song is stored as Parcelable if it implements that
            // interface, otherwise as Serializable. If it is neither,
            // UnsupportedOperationException is thrown and no Bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(Song::class.java)) {
                result.putParcelable("song", this.song as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(Song::class.java)) {
                    throw UnsupportedOperationException(Song::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putSerializable("song", this.song as Serializable)
            }

            return result
        }
}
