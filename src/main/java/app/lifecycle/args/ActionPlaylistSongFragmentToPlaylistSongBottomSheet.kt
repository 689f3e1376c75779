/*
 * Navigation directions from the playlist songs screen to its sheet. They carry one playlist
 * member as a Parcelable under the "member" key.
 */
package app.lifecycle.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.playlist.Members

/** Opens the sheet of one song of a playlist. */
data class ActionPlaylistSongFragmentToPlaylistSongBottomSheet(
    val member: Members
) : NavDirections {
    override fun getActionId(): Int = R.id.action_playlistSongFragment_to_playlistSongBottomSheet

    override fun getArguments(): Bundle {
        // A new Bundle is built on each call.
        val result = Bundle()
        result.putParcelable("member", member)
        return result
    }
}
