/*
 * Navigation action from the file screen to the tag editor that carries one Song, stored under the
 * "song" key of the argument bundle.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song
import java.io.Serializable

data class FileToTagEditAction(
		val song: Song
) : NavDirections {
	override fun getActionId(): Int = R.id.action_fileFragment_to_tagEditFragment
	
	/**
	 * @return Bundle of arguments that need to be passed to the next destination when this NavDirections is used with Navigation
	 */
	@Suppress("CAST_NEVER_SUCCEEDS")
	override fun getArguments(): Bundle = Bundle().apply {
			// Song's class decides at runtime whether it is stored as Parcelable or Serializable.
			// Parcelable wins when both apply, and if neither applies the method throws.
			if (Parcelable::class.java.isAssignableFrom(Song::class.java)) {
				putParcelable("song", this@FileToTagEditAction.song as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(Song::class.java)) {
				putSerializable("song", this@FileToTagEditAction.song as Serializable)
			} else {
				throw UnsupportedOperationException(Song::class.java.name +
						" must implement Parcelable or Serializable or must be an Enum.")
			}
		}
	
	override fun toString() = "ActionFileFragmentToTagEditFragment(song=$song)"
}
