package app.ui.songs

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrabex.musicplayer.R

/** Opens a playlist's songs screen, with the keys the screen's arguments read. */
data class PlaylistSongAction(
    val name: String,
    val id: Int
) : NavDirections {
    /**
     * This action must start from playlistFragment. Navigating with it from another destination
     * throws.
     */
    override fun getActionId(): Int = R.id.action_playlistFragment_to_playlistSongFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The keys "name" and "id" must match the destination's argument names.
        result.putString("name", name)
        result.putInt("id", id)
        return result
    }
}
