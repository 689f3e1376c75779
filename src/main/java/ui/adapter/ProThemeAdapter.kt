/*
 * Lists the pro colour themes as swatches with a check mark on the current one. Swatch drawables
 * come from a resource array. The selected position comes from the same saved theme index that
 * ThemeAdapter reads, shifted past the regular themes. It reuses ThemeAdapter's holder type, so
 * both adapters bind the same row layout.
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
import app.ui.ThemeClickListener
import com.selrabex.musicplayer.R
import viewbinding.ThemeItemBinding

class ProThemeAdapter(d: FragmentActivity, @JvmField val listener: ThemeAdapter.ThemeListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    @JvmField val context : Context = d
    @JvmField var selectedIndex: Int = 0
    @JvmField val themeArray: TypedArray = d.resources.obtainTypedArray(R.array.theme_pro_array)
    @JvmField val drawerArray : TypedArray = d.resources.obtainTypedArray(R.array.theme_pro_drawer)
    /**
     * Only the length of the regular theme array is needed, so that array is recycled right after
     * it is read.
     */
    @JvmField val themeCount : Int = d.resources.obtainTypedArray(R.array.theme_array).run {
        this.length().also {
            this.recycle()
        }
    }

    init {
        // Pro themes are stored after the regular themes in the saved theme index
        val pref = PreferenceManager.getDefaultSharedPreferences(d)
        // Worked example: with 40 regular themes and a saved index of 45, selectedIndex becomes 45
        // - 40 - 1 = 4. A saved index below 41 gives a negative value that matches no position, so
        // no check mark is shown.
        selectedIndex = pref.getInt("theme_index", 38) - themeCount - 1
    }

    override fun getItemCount() = themeArray.length()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ThemeAdapter.ThemeViewHolder
        val isSelected = if (selectedIndex == position) 1 else 0
        val drawable = themeArray.getResourceId(position, 0)

        (holder.binding.themeColor as View).setBackgroundResource(drawable)
        if (isSelected == 1) (holder.binding.checkIcon as ImageView).visibility = View.VISIBLE
        else (holder.binding.checkIcon as ImageView).visibility = View.INVISIBLE
    }

    // Return a new holder instance
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the layout.
        val binding = ThemeItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        val viewHolder = ThemeAdapter.ThemeViewHolder(binding)
        (binding.root as RelativeLayout).setOnClickListener(ThemeClickListener(3, this, viewHolder))
        return viewHolder
    }
}
