/*
 * Lists songs with a plain ListAdapter, reusing the SongViewHolder from SongListAdapter for row
 * layout and binding. Rows match by id for identity and by equality for content. The row click and
 * the button click are handled by listener objects that receive the holder and this adapter. The
 * constructor takes lambdas for song clicks and menu clicks.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import ui.binding.SongRowBinding
import com.selrabex.musicplayer.customclass.Song
import ui.adapter.SongListAdapter

class SongAdapter(val onSongClick: (Song, Int) -> Unit,
                  val onSongMenuClick: (View, Song) -> Unit
) : ListAdapter<Song, ViewHolder>(SongDiffCallback) {
    object SongDiffCallback : DiffUtil.ItemCallback<Song>() { // 实现 DiffUtil 比较逻辑
        override fun areItemsTheSame(oldItem: Song, newItem: Song): Boolean {
            return oldItem.id == newItem.id // 通常使用唯一的ID来判断是否是同一项
        }
        override fun areContentsTheSame(oldItem: Song, newItem: Song): Boolean {
            return oldItem == newItem // 如果 Song 是 data class，可以直接用 ==
        }
    }

    /**
     * Listeners are attached once per created holder; recycled holders keep them across binds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemType: Int) = with(SongRowBinding.a(
        LayoutInflater.from(parent.context), parent)){
        SongListAdapter.SongViewHolder(this).apply {
            (this@with.a as ConstraintLayout).setOnClickListener(SongRowClickListener(this, this@SongAdapter))
            (this@with.b as ImageButton).setOnClickListener(MultiClickListener(this, this@SongAdapter, 2))
        }
    }

    /**
     * Made public so that code holding the adapter can read a song by position.
     */
    public override fun getItem(position: Int): Song = super.getItem(position)

    /**
     * Every row is bound with false as the second argument, whatever the song.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as SongListAdapter.SongViewHolder).bind(getItem(position), false)
    }

}
