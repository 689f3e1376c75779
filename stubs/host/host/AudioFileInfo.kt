// Host stand-in: the device's media decoder as MediaPlayer sees it. Robolectric's MediaPlayer plays
// nothing and must be told each data source's media info; this registers the real duration of an
// audio file (read from the file with jaudiotagger), so setDataSource/prepare succeed and playback
// completes when that much time has passed on the looper clock.
package host

import org.jaudiotagger.audio.AudioFileIO
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

object AudioFileInfo {
    fun register(file: File) {
        val ms = (AudioFileIO.read(file).audioHeader.preciseTrackLength * 1000).toInt()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(ms, 0))
    }

    /** Every audio file under a folder, as a media scan would find them. */
    fun registerFolder(folder: File) {
        folder.walk().filter { it.isFile }.forEach { runCatching { register(it) } }
    }
}
