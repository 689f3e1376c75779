/*
 * Binds Album items into list rows or grid cells of a RecyclerView, taking the layout from the
 * adapter-wide viewMode: 1 for the list row, 2 for row_grid, and any other value for the album
 * card. Each bind sets the title, an optional song count or artist line, loads album art by id
 * from the media store through Glide with a generic icon as a placeholder, and toggles a selection
 * overlay. Click, long-click and more-button listeners are attached once per holder in
 * onCreateViewHolder and receive the holder and the adapter.
 */
package app.ui

import android.content.ContentUris
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.selrabex.musicplayer.R
import com.selrabex.musicplayer.customclass.Album
import ui.adapter.BaseListAdapter
import java.util.ArrayList

class AlbumAdapter(
    @JvmField val albumClickListener: AlbumClickListener,
    var viewMode: Int,
) : BaseListAdapter<Album, RecyclerView.ViewHolder>(AlbumDiffCallback) {
    private var albumArr: ArrayList<Album>?
    @JvmField var selectedPosition: Int = RecyclerView.NO_POSITION

    init {
        albumArr = ArrayList()
    }

    class AlbumViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val albumText = view.findViewById<TextView>(R.id.albumText)
        val albumTextNum = view.findViewById<TextView?>(R.id.albumTextNum)
        val albumThumbnail = view.findViewById<ImageView>(R.id.albumThumbnail)
        val moreButton: ImageButton? = view.findViewById(R.id.image_button_more)
        val selectedOverlay: View? = view.findViewById(R.id.selected_overlay)

    }

    /**
     * Every position returns viewMode, so all items share one layout at a time.
     */
    override fun getItemViewType(position: Int): Int {
        return viewMode
    }

    override fun onCreateViewHolder(
        parent: android.view.ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            when (viewType) {
                1 -> LayoutInflater.from(parent.context).inflate(
                    R.layout.row_list_album_const, parent, false
                )
                2 -> LayoutInflater.from(parent.context).inflate(
                    R.layout.row_grid, parent, false
                )
                else -> LayoutInflater.from(parent.context).inflate(
                    R.layout.grid_album_card, parent, false
                )
            }
        val vh = AlbumViewHolder(view)
        view.setOnClickListener(MultiClickListener(vh, this, 0))
        view.setOnLongClickListener(ViewHolderLongClickListener(vh, this))
        vh.moreButton?.setOnClickListener(ThemeClickListener(0, this, vh))
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val albumHolder = holder as AlbumViewHolder
        val thumbnail = albumHolder.albumThumbnail

        val album = getItem(position)
        val artTitle = album.name

        albumHolder.albumText.text = artTitle
        val albumTextNum = albumHolder.albumTextNum
        // Count text is written only in list mode 1. For example, numSongs 1 gives "1" plus
        // song_space, and 2 gives "2" plus songs.
        if (1 == viewMode && albumTextNum != null) {

            val context = albumTextNum.context
            val numSongs = album.numSongs.toString()

            albumTextNum.text =
                if (album.numSongs > 1)
                    numSongs + context.getString(R.string.songs) else
                    numSongs + context.getString(R.string.song_space)
        }
        val albumId = album.id

        // Album art is addressed as the albumart content URI with the album id appended. Putting
        // lastModified in the signature makes Glide fetch again when the album changes instead of
        // serving its cached image.
        val sArtworkUri = Uri.parse("content://media/external/audio/albumart")
        val albumArtUri =
            ContentUris.withAppendedId(sArtworkUri, albumId)
        val requestOptions = RequestOptions()
            .override(thumbnail.width, thumbnail.height)
            .signature(ObjectKey(album.lastModified))

        val request = Glide.with(thumbnail.context)
            .load(albumArtUri)
            .apply(requestOptions)
        // The thumbnail request shows ic_album, sized square to the view height, while the real
        // art loads.
        request
            .thumbnail(
                Glide.with(thumbnail.context)
                    .load(R.drawable.ic_album)
                    .apply(
                        RequestOptions.overrideOf(thumbnail.height, thumbnail.height)
                    )
            )
            .into(thumbnail)
        // In card mode 0 the second text line shows the artist instead of a count.
        when (viewMode) {
            0 -> if (albumTextNum != null) {
                albumTextNum.text = album.artist
            }
        }
        // Outside row_grid mode the overlay shows and the more button hides for selected
        // positions. The !! relies on those layouts containing image_button_more.
        if (viewMode != 2) {
            albumHolder.selectedOverlay?.isInvisible = !isSelected(position)
            albumHolder.moreButton!!.isInvisible = isSelected(position)
        }
    }

    interface AlbumClickListener {

        fun onAlbumClick(albumId: Long)
        fun onAlbumMoreClick(position: Int, title: String, id: Long)
        fun onAlbumLongClick(position: Int)
    }
}
