/*
 * Displays songs as a checkable list: each row shows the song title and a checkbox reflecting
 * whether the base adapter reports that position as selected. onCreateViewHolder inflates and
 * checks the row layout by hand, wraps it in a binding and attaches a click listener to the row
 * root. onBindViewHolder then reads the song and its selection state by position, so a selection
 * change only appears once the affected rows are rebound.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.SwitchClickListener
import ui.binding.LinearLayoutBinding
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Song

class MultiSelectSongAdapter :
    BaseListAdapter<Song, MultiSelectSongAdapter.MultiSelectViewHolder>(SongDiffCallback) {

    class MultiSelectViewHolder(val binding : LinearLayoutBinding) :
        RecyclerView.ViewHolder(binding.a()) {

        fun bind(title: String, isSelected: Boolean) {
            (binding.t as TextView).text = title
            (binding.s as CheckBox).isChecked = isSelected
        }
    }

    override fun onBindViewHolder(holder: MultiSelectViewHolder, position: Int) {
        val song = getItem(position)
        val isSelected = isItemSelected(position)
        holder.bind(song.title, isSelected)
    }

    // Return a new holder instance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectViewHolder {
        // Inflate the layout.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_select_multiple, parent, false)
        // Look up the child views; the id of the first missing one is reported
        var missingId = R.id.select_checkBox
        // missingId is advanced before each lookup, so a missing checkbox reports select_checkBox,
        // while a missing text view alone reports txt_select.
        val checkBox = view.findViewById<CheckBox>(R.id.select_checkBox)
        if (checkBox != null) {
            missingId = R.id.txt_select
            val textView = view.findViewById<TextView>(R.id.txt_select)
            if (textView != null) {
                val binding = LinearLayoutBinding(view as LinearLayout, checkBox, textView, 4)
                val viewHolder = MultiSelectViewHolder(binding)
                binding.a().setOnClickListener(SwitchClickListener(1, this, viewHolder))
                return viewHolder
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
