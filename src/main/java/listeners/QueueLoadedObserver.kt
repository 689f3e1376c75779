package listeners

import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import androidx.lifecycle.Observer
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.customclass.Song

/**
 * The player reported an empty queue: once the library's songs are loaded they become the queue
 * (all songs, from the first), unless the queue was filled meanwhile (a file opened from another
 * app), and the observer removes itself.
 */
class QueueLoadedObserver(private val activity: MainActivity) : Observer<ArrayList<Song>> {
    override fun onChanged(value: ArrayList<Song>) {
        if (value.isEmpty()) return
        activity.queueViewModel.songs.removeObserver(this)
        if (MediaControllerCompat.getMediaController(activity)?.queue?.isEmpty() == false) return
        val bundle = Bundle()
        bundle.putInt("selected.position", 0)
        bundle.putString("current.queue.name", "scn.QUEUE_ALL_SONG")
        bundle.putParcelableArrayList("song.queue.name", ArrayList(value))
        activity.sendMediaAction(bundle, "action.all.songs")
    }
}
