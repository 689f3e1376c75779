package ui

import androidx.fragment.app.FragmentActivity
import app.ui.SongActions
import com.selrabex.musicplayer.customclass.Song

/** The song sheets' names for the song actions of [SongActions]. */
fun checkWriteSettings(activity: FragmentActivity): Boolean = SongActions.checkWriteSettings(activity)

fun shareSongs(activity: FragmentActivity, songs: ArrayList<Song>) = SongActions.shareSongs(activity, songs)

fun FragmentActivity.setAsRingtone(song: Song) = SongActions.setAsRingtone(this, song)
