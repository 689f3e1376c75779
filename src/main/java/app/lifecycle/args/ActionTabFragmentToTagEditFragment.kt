/*
 * Wraps one song, under the key "song", for the navigation action from the tab to the tag edit
 * screen. TagEditFragmentArgs.fromBundle reads the same key back.
 */
package app.lifecycle.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import java.io.Serializable

data class ActionTabFragmentToTagEditFragment(
    val song: Song
) : NavDirections {
    override fun getActionId(): Int = R.id.action_tabFragment_to_tagEditFragment

    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // Parcelable wins when Song implements both interfaces. If it implements neither, the
            // call throws instead of returning a Bundle.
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
