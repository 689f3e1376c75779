/*
 * Lists the regular colour themes as swatches and marks the one whose position equals the saved
 * theme index. The index is read once at construction, so selectedIndex must be updated and rows
 * rebound for the check mark to move. Each row click goes through a listener built with this
 * adapter and its holder. ThemeListener is the callback the adapter carries, and ThemeViewHolder
 * is shared with ProThemeAdapter.
 */
package ui.adapter

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ThemeFolderClickListener
import com.selrabex.musicplayer.R
import viewbinding.ThemeItemBinding

class ThemeAdapter(d: FragmentActivity, @JvmField val listener: ThemeListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    @JvmField val context : Context = d
    @JvmField var selectedIndex: Int = 0
    @JvmField val themeArray: TypedArray = d.resources.obtainTypedArray(R.array.theme_array)
    @JvmField val drawerArray : TypedArray = d.resources.obtainTypedArray(R.array.theme_drawer_back)

    init {
        // Read the saved theme index from the default preferences
        val pref = PreferenceManager.getDefaultSharedPreferences(d)
        // A saved index at or beyond the number of regular themes belongs to the pro list, so no
        // row here matches and no check mark appears.
        selectedIndex = pref.getInt("theme_index", 38)
    }

    override fun getItemCount() = themeArray.length()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ThemeViewHolder
        val isSelected = if (selectedIndex == position) 1 else 0
        // A missing resource at this position yields 0, and setBackgroundResource(0) clears the
        // background.
        val drawable = themeArray.getResourceId(position, 0)

        (holder.binding.themeColor as View).setBackgroundResource(drawable)
        if (isSelected == 1) (holder.binding.checkIcon as ImageView).visibility = View.VISIBLE
        else (holder.binding.checkIcon as ImageView).visibility = View.INVISIBLE
    }

    // Return a new holder instance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the layout.
        val binding = ThemeItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        val viewHolder = ThemeViewHolder(binding)
        (binding.root as RelativeLayout).setOnClickListener(ThemeFolderClickListener(1, this, viewHolder))
        return viewHolder
    }

    interface ThemeListener {
        fun onThemeSelected()
    }

    // Stores and recycles views as they are scrolled off screen
    class ThemeViewHolder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(
        binding.root as RelativeLayout
    )
}
