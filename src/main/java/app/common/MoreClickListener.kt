package app.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ArtistAdapter
import ui.adapter.BaseListAdapter
import ui.adapter.SongListAdapter

/**
 * The more button of a row. Type 1: an artist row, whose options the artist listener opens by id.
 * Type 3: a song row, whose options the song listener opens. A row already removed is skipped.
 */
class MoreClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val type: Int,
    private val adapter: BaseListAdapter<*, *>
) : View.OnClickListener {

    override fun onClick(v: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the row was removed or not yet laid out, so the tap is ignored.
        if (position == RecyclerView.NO_POSITION) return
        when (type) {
            1 -> (adapter as ArtistAdapter).let {
                it.artistClickListener.onArtistLongClick(it.getItem(position).id)
            }
            else -> (adapter as SongListAdapter).let {
                it.clickListener.onSongMenuClick(v, it.getItem(position))
            }
        }
    }
}
