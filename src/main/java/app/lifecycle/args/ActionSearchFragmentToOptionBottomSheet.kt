package app.lifecycle.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song

/** Opens the options sheet of one song from the search screen. */
data class ActionSearchFragmentToOptionBottomSheet(
    val song: Song
) : NavDirections {
    /**
     * The destination id comes from the navigation graph and must exist there.
     */
    override fun getActionId(): Int = R.id.action_searchFragment_to_optionBottomSheet

    /**
     * The song travels as a Parcelable under "song", and the receiving side must read that key.
     */
    override fun getArguments(): Bundle = Bundle().apply { putParcelable("song", song) }
}
