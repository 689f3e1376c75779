/*
 * Host stand-in (tests and the start, never the app): the music a user copies onto the device. It writes small WAV
 * files (8 kHz, 8-bit mono silence) and tags them with jaudiotagger, and can fill a small sample folder.
 */
package host

import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import java.io.File

object TaggedAudio {
    private const val RATE = 8000

    /** Writes [file]: [seconds] of silence tagged with the given title, artist, album, year and track. */
    fun write(file: File, seconds: Int, title: String, artist: String, album: String, year: Int, track: Int = 1): File {
        file.parentFile?.mkdirs()
        val samples = RATE * seconds
        fun le(v: Int, n: Int) = ByteArray(n) { (v shr (8 * it)).toByte() }
        file.outputStream().buffered().use { out ->
            out.write("RIFF".toByteArray()); out.write(le(36 + samples, 4)); out.write("WAVEfmt ".toByteArray())
            out.write(le(16, 4)); out.write(le(1, 2)); out.write(le(1, 2)); out.write(le(RATE, 4)); out.write(le(RATE, 4))
            out.write(le(1, 2)); out.write(le(8, 2)); out.write("data".toByteArray()); out.write(le(samples, 4))
            out.write(ByteArray(samples) { 0x80.toByte() })
        }
        val audio = AudioFileIO.read(file)
        audio.tagOrCreateAndSetDefault.apply {
            setField(FieldKey.TITLE, title)
            setField(FieldKey.ARTIST, artist)
            setField(FieldKey.ALBUM, album)
            setField(FieldKey.YEAR, year.toString())
            setField(FieldKey.TRACK, track.toString())
        }
        audio.commit()
        return file
    }

    /** A small sample library in [dir]: two folders of tagged songs, a short clip, a playlist and a folder with no audio. */
    fun sampleFolder(dir: File): File {
        write(File(dir, "Rock/echoes.wav"), 35, "Echoes", "Alpha", "First Light", 2001, 1)
        write(File(dir, "Rock/blue_road.wav"), 40, "Blue Road", "Alpha", "First Light", 2001, 2)
        write(File(dir, "Jazz/cold_night.wav"), 33, "Cold Night", "Bravo", "Night Songs", 1999, 1)
        write(File(dir, "Jazz/dawn.wav"), 31, "Dawn", "Charlie", "Early", 2010, 1)
        write(File(dir, "Jazz/intro.wav"), 5, "Intro", "Bravo", "Night Songs", 1999, 2)
        File(dir, "Evening.m3u").writeText("Rock/echoes.wav\nJazz/cold_night.wav\n")
        File(dir, "Notes").mkdirs()
        File(dir, "Notes/readme.txt").writeText("no audio here\n")
        return dir
    }
}
