/*
 * Shows a list of Folder rows in a RecyclerView, each with its name, a folder icon and its count.
 * Rows come straight from the public files list. Click listeners are attached once, when each
 * holder is created, and each is given this adapter and the holder.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ArtistRowBinding
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Folder

class FolderListAdapter(
    @JvmField val fileItemClickListener: FolderClickListener
) : RecyclerView.Adapter<FolderListAdapter.FolderViewHolder>() {

    /**
     * getItemCount and onBindViewHolder read this list directly, with no copy. A caller that
     * replaces or edits it must call a notify method before the rows on screen change.
     */
    @JvmField var files: ArrayList<Folder> = ArrayList()

    interface FolderClickListener {
        fun onFolderClick(folder: Folder)
        fun onFolderOptionsClick(folder: Folder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val binding = ArtistRowBinding.a(LayoutInflater.from(parent.context), parent)
        val holder = FolderViewHolder(binding)

        (binding.a as ConstraintLayout).setOnClickListener(ThemeFolderClickListener(0, this,holder))
        (binding.e as ImageButton).setOnClickListener(FolderClickListener(holder, this))
        return holder
    }


    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val folder: Folder = files[position]
        holder.binding.apply {
            (b as TextView).text = folder.name
            (d as ImageView).setImageResource(R.drawable.ic_folder)
            (c as TextView).visibility = View.VISIBLE
            (c as TextView).text = folder.count.toString()
        }
    }

    override fun getItemCount(): Int {
        return files.size
    }

    class FolderViewHolder(
        val binding: ArtistRowBinding
    ) : RecyclerView.ViewHolder(binding.a as ConstraintLayout)
}
