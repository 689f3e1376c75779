/*
 * A parcelable folder record; count and parentId return songNo and id under other names.
 */
package com.selrabex.musicplayer.customclass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Folder(val name: String, val songNo: Int, val id: Int) : Parcelable {
    val count: Int get() = songNo
    val parentId: Int get() = id
}
