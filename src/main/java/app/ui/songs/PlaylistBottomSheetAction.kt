/*
 * Navigation directions from the playlists screen. They pass one playlist as a Parcelable under
 * the "playlist" key.
 */
package app.ui.songs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.playlist.Playlist

/** Opens a playlist's options sheet. */
data class PlaylistBottomSheetAction(
    val playlist: Playlist
) : NavDirections {
    override fun getActionId(): Int = R.id.action_playlistFragment_to_playlistBottomSheet

    override fun getArguments(): Bundle {
        // A new Bundle is built on each call.
        val result = Bundle()
        result.putParcelable("playlist", playlist)
        return result
    }
}
