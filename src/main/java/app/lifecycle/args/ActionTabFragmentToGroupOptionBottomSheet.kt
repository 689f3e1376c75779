/*
 * Carries a song array and an album flag for the navigation action from the tab to the group
 * option sheet, under the keys "list" and "isAlbum".
 */
package app.lifecycle.args

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song

data class ActionTabFragmentToGroupOptionBottomSheet(
    val list: Array<Song>,
    val isAlbum: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_tabFragment_to_groupOptionBottomSheet

    override fun getArguments(): Bundle
        {
            val result = Bundle()
            // The songs are stored as a Parcelable array.
            result.putParcelableArray("list", this.list)
            result.putBoolean("isAlbum", this.isAlbum)
            return result
        }
}
