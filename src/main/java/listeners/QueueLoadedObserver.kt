package listeners

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selrabex.musicplayer.activities.MainActivity
import com.selrabex.musicplayer.customclass.Song

/**
 * The player reported an empty queue: once the library's songs are loaded they become the queue
 * (all songs, from the first), unless a file opened from another app is the queue, and the
 * observer removes itself.
 */
class QueueLoadedObserver(private val activity: MainActivity) : Observer<ArrayList<Song>> {
    override fun onChanged(value: ArrayList<Song>) {
        // An empty emission is skipped, and the observer stays registered for the next one.
        if (value.isEmpty()) return
        // The observer is removed before the file check, so it acts at most once even when a file
        // queue takes priority.
        activity.queueViewModel.songs.removeObserver(this)
        if (activity.pendingFileSong != null) return
        // These keys and the action name must match what the media service reads.
        val bundle = Bundle()
        bundle.putInt("selected.position", 0)
        bundle.putString("current.queue.name", "scn.QUEUE_ALL_SONG")
        bundle.putParcelableArrayList("song.queue.name", ArrayList(value))
        activity.sendMediaAction(bundle, "action.all.songs")
    }
}
