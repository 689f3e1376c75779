/*
 * Host stand-in (tests and the start, never the app): the device's media store, the system provider behind the
 * "media" authority. It indexes the audio files and .m3u playlists in a folder it is given, reading their tags with
 * jaudiotagger (title, artist, album, genre, year, track, duration), keeps its rows in SQLite under MediaStore's
 * column names, and answers what the app asks of MediaStore: queries on audio/media, albums, artists, an artist's
 * albums, a song's genres, playlists and their members and the files table (projection, selection with its
 * arguments, sort order), album art, updates, deletes, and the delete and write requests (MediaStore.createDeleteRequest /
 * createWriteRequest), which the user answers through approve(). Reading needs the audio permission, as on a device.
 */
package host

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey
import org.robolectric.Robolectric
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.roundToLong

class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    private var requests = 0

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        SCHEMA.forEach(db::execSQL)
        return true
    }

    /** Indexes [folder], or one file, (again): new and changed files are read, rows of files that are gone are dropped. */
    fun scan(folder: File): MediaStoreProvider {
        val seen = ArrayList<String>()
        val lists = ArrayList<File>()
        folder.walkTopDown().sortedBy { it.path }.forEach { f ->
            val parent = rowId(f.parentFile!!.absolutePath) ?: 0L
            when {
                f.isDirectory -> seen += put(f, ContentValues().apply { put("parent", parent); put("media_type", 0) })
                f.extension.lowercase() in PLAYLISTS -> lists += f
                else -> audio(f, parent)?.let { seen += it }
            }
        }
        lists.forEach { seen += playlist(it) }
        db.query("files", arrayOf("_data"), null, null, null, null, null).use { c ->
            while (c.moveToNext()) c.getString(0).takeIf { it.startsWith(folder.absolutePath) && it !in seen }
                ?.let { gone -> db.delete("files", "_data=?", arrayOf(gone)) }
        }
        db.execSQL("DELETE FROM playlist_members WHERE audio_id NOT IN (SELECT _id FROM files)")
        context!!.contentResolver.notifyChange(MediaStore.AUTHORITY_URI, null)
        return this
    }

    /** The indexed audio files, path to duration in ms (what a media player finds when it opens them). */
    fun audioFiles(): Map<String, Long> = db.rawQuery("SELECT _data, duration FROM audio", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) to c.getLong(1) else null }.toMap()
    }

    /** The user's "Allow" on a delete or write request the app launched: the items are deleted, or may be written. */
    fun approve(request: Intent): Int {
        val uris = request.getParcelableArrayListExtra<Uri>(EXTRA_URIS).orEmpty()
        if (request.action == DELETE_REQUEST) uris.forEach { delete(it, null, null) }
        return Activity.RESULT_OK
    }

    private fun audio(f: File, parent: Long): String? {
        val file = runCatching { AudioFileIO.read(f) }.getOrNull() ?: return null
        val tag = file.tag
        fun field(key: FieldKey) = runCatching { tag?.getFirst(key) }.getOrNull()?.trim()?.takeIf { it.isNotEmpty() }
        val old = rowValue(f.absolutePath, "date_added")
        return put(f, ContentValues().apply {
            put("parent", parent)
            put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO)
            put("mime_type", "audio/" + f.extension.lowercase())
            put("title", field(FieldKey.TITLE) ?: f.nameWithoutExtension)
            put("artist", field(FieldKey.ARTIST) ?: MediaStore.UNKNOWN_STRING)
            put("album", field(FieldKey.ALBUM) ?: f.parentFile!!.name)
            put("genre", field(FieldKey.GENRE))
            put("year", field(FieldKey.YEAR)?.take(4)?.toIntOrNull())
            put("track", field(FieldKey.TRACK)?.substringBefore('/')?.toIntOrNull())
            put("duration", (file.audioHeader.preciseTrackLength * 1000).roundToLong())
            // The file's time on disk when first seen stands for the time it arrived on the device.
            put("date_added", old ?: (f.lastModified() / 1000))
            put("is_music", 1)
        })
    }

    private fun playlist(f: File): String {
        val path = put(f, ContentValues().apply {
            put("parent", rowId(f.parentFile!!.absolutePath) ?: 0L)
            put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_PLAYLIST)
            put("name", f.nameWithoutExtension)
        })
        val id = rowId(path)!!
        db.delete("playlist_members", "playlist_id=?", arrayOf(id.toString()))
        f.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
            .mapNotNull { line -> rowId((File(line).takeIf { it.isAbsolute } ?: File(f.parentFile, line)).canonicalPath) }
            .forEachIndexed { i, audioId ->
                db.insert("playlist_members", null, ContentValues().apply {
                    put("playlist_id", id); put("audio_id", audioId); put("play_order", i)
                })
            }
        return path
    }

    /** Inserts or updates the row of [f] (keeping its id), with the columns every file has. */
    private fun put(f: File, values: ContentValues): String {
        val path = f.absolutePath
        values.put("_data", path)
        values.put("_display_name", f.name)
        values.put("_size", if (f.isFile) f.length() else 0L)
        values.put("date_modified", f.lastModified() / 1000)
        if (!values.containsKey("date_added")) values.put("date_added", f.lastModified() / 1000)
        if (db.update("files", values, "_data=?", arrayOf(path)) == 0) db.insert("files", null, values)
        derive(rowId(path)!!)
        return path
    }

    /** The sort keys and the album and artist ids, from the row's names. */
    private fun derive(id: Long) {
        val (title, artist, album) = db.rawQuery("SELECT title, artist, album FROM files WHERE _id=?", arrayOf("$id"))
            .use { c -> c.moveToFirst(); Triple(c.getString(0), c.getString(1), c.getString(2)) }
        if (artist == null) return
        db.execSQL("INSERT OR IGNORE INTO artist_ids(name) VALUES (?)", arrayOf(artist))
        db.execSQL("INSERT OR IGNORE INTO album_ids(name) VALUES (?)", arrayOf(album))
        db.execSQL(
            "UPDATE files SET title_key=?, artist_key=?, album_key=?, " +
                "artist_id=(SELECT _id FROM artist_ids WHERE name=?), album_id=(SELECT _id FROM album_ids WHERE name=?) WHERE _id=?",
            arrayOf(MediaStore.Audio.keyFor(title), MediaStore.Audio.keyFor(artist), MediaStore.Audio.keyFor(album), artist, album, id)
        )
    }

    private fun rowId(path: String): Long? = rowValue(path, "_id")

    private fun rowValue(path: String, column: String): Long? =
        db.query("files", arrayOf(column), "_data=?", arrayOf(path), null, null, null)
            .use { if (it.moveToFirst()) it.getLong(0) else null }

    /** The table or view a URI names, with the rows it narrows to (a selection and its arguments). */
    private fun target(uri: Uri): Triple<String, String?, Array<String>> {
        // The volume name segment is dropped unchecked, so any volume matches, where the real
        // media store rejects volumes it does not know.
        val s = uri.pathSegments.drop(1)
        val id = s.getOrNull(2) ?: s.getOrNull(1)
        fun all(table: String) = Triple(table, null, emptyArray<String>())
        fun one(table: String, column: String = "_id") = Triple(table, "$column=?", arrayOf(id!!))
        return when (s.joinToString("/") { if (it.all(Char::isDigit)) "#" else it }) {
            "audio/media" -> all("audio")
            "audio/media/#" -> one("audio")
            "audio/media/#/genres" -> one("audio_genres", "audio_id")
            "audio/albums" -> all("albums")
            "audio/albums/#" -> one("albums")
            "audio/artists" -> all("artists")
            "audio/artists/#" -> one("artists")
            "audio/artists/#/albums" -> Triple("albums", "_id IN (SELECT album_id FROM audio WHERE artist_id=?)", arrayOf(id!!))
            "audio/playlists" -> all("playlists")
            "audio/playlists/#" -> one("playlists")
            "audio/playlists/#/members" -> one("members", "playlist_id")
            "file" -> all("files")
            "file/#" -> one("files")
            else -> throw IllegalArgumentException("Unknown URL: $uri")
        }
    }

    private fun where(uri: Uri, selection: String?, args: Array<String>?): Triple<String, String?, Array<String>> {
        val (table, narrow, narrowArgs) = target(uri)
        val where = listOfNotNull(narrow, selection?.takeIf { it.isNotBlank() }).joinToString(" AND ") { "($it)" }
        return Triple(table, where.ifEmpty { null }, narrowArgs + args.orEmpty())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
        // Without the permission this throws, while the real media store on Android 10 and later
        // answers with only the caller's own items.
        if (context!!.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            throw SecurityException("Permission Denial: reading $uri requires $permission")
        }
        val (table, where, args) = where(uri, selection, selectionArgs)
        return db.query(table, projection, where, args, null, null, sortOrder).apply {
            setNotificationUri(context!!.contentResolver, uri)
        }
    }

    /** The ids in the files table of the rows [uri] and the selection name. */
    private fun ids(uri: Uri, selection: String?, args: Array<String>?): List<String> {
        val (table, where, all) = where(uri, selection, args)
        return db.query(table, arrayOf("_id"), where, all, null, null, null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val ids = ids(uri, selection, selectionArgs)
        ids.forEach { db.update("files", values, "_id=?", arrayOf(it)); derive(it.toLong()) }
        if (ids.isNotEmpty()) context!!.contentResolver.notifyChange(uri, null)
        return ids.size
    }

    /** Deletes the rows and, as the media store does, their files. */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val ids = ids(uri, selection, selectionArgs)
        ids.forEach { id ->
            db.query("files", arrayOf("_data"), "_id=? AND media_type!=0", arrayOf(id), null, null, null)
                .use { if (it.moveToFirst()) File(it.getString(0)).delete() }
            db.delete("files", "_id=?", arrayOf(id))
            db.delete("playlist_members", "audio_id=? OR playlist_id=?", arrayOf(id, id))
        }
        if (ids.isNotEmpty()) context!!.contentResolver.notifyChange(uri, null)
        return ids.size
    }

    /** MediaStore.createDeleteRequest / createWriteRequest: a PendingIntent for the system's consent screen. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != DELETE_REQUEST && method != WRITE_REQUEST) return super.call(method, arg, extras)
        val clip = extras!!.getParcelable<ClipData>("clip_data")!!
        val uris = ArrayList((0 until clip.itemCount).map { clip.getItemAt(it).uri })
        val intent = Intent(method).putParcelableArrayListExtra(EXTRA_URIS, uris)
        return Bundle().apply {
            putParcelable("result", PendingIntent.getActivity(context, ++requests, intent, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    /** audio/albumart/<album id>: the art embedded in the album's first track, or a cover image beside it. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val s = uri.pathSegments
        val albumId = s.getOrNull(3)?.takeIf { s.size == 4 && s[2] == "albumart" } ?: throw FileNotFoundException("$uri")
        val track = db.query("audio", arrayOf("_data"), "album_id=?", arrayOf(albumId), null, null, "track")
            .use { if (it.moveToFirst()) File(it.getString(0)) else null } ?: throw FileNotFoundException("$uri")
        val art = runCatching { AudioFileIO.read(track).tag?.firstArtwork?.binaryData }.getOrNull()
        val file = art?.let { File(context!!.cacheDir, "albumart-$albumId").apply { writeBytes(it) } }
            ?: COVERS.map { File(track.parentFile, it) }.firstOrNull { it.isFile }
            ?: throw FileNotFoundException("No album art for $uri")
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /**
     * Inserts are ignored and return null, while the real media store adds a row and returns its
     * Uri.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /**
     * Gives null for every URI, while the real media store names a MIME type for its media URIs.
     */
    override fun getType(uri: Uri): String? = null

    companion object {
        const val DELETE_REQUEST = "create_delete_request"
        const val WRITE_REQUEST = "create_write_request"
        const val EXTRA_URIS = "uris"
        private val PLAYLISTS = setOf("m3u", "m3u8")
        private val COVERS = listOf("cover.jpg", "folder.jpg", "AlbumArt.jpg", "cover.png")

        /** Registers the media store for the "media" authority and indexes [folder]. */
        fun install(folder: File): MediaStoreProvider =
            Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY).scan(folder)

        private const val AUDIO_COLUMNS = "_id, _data, parent, media_type, mime_type, _display_name, _size, title, " +
            "title_key, artist, artist_id, artist_key, album, album_id, album_key, genre, year, track, duration, " +
            "date_added, date_modified, is_music, is_ringtone, is_alarm"

        /**
         * In the audio_genres view a genre's _id is its song's _id, so two songs of one genre get
         * different genre ids, unlike the real media store, where a genre has one id shared by its
         * songs.
         */
        private val SCHEMA = listOf(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE, parent INTEGER, " +
                "media_type INTEGER, mime_type TEXT, _display_name TEXT, _size INTEGER, title TEXT COLLATE NOCASE, " +
                "title_key TEXT, artist TEXT COLLATE NOCASE, artist_id INTEGER, artist_key TEXT, " +
                "album TEXT COLLATE NOCASE, album_id INTEGER, album_key TEXT, genre TEXT, year INTEGER, track INTEGER, " +
                "duration INTEGER, date_added INTEGER, date_modified INTEGER, is_music INTEGER DEFAULT 0, " +
                "is_ringtone INTEGER DEFAULT 0, is_alarm INTEGER DEFAULT 0, name TEXT)",
            "CREATE TABLE artist_ids (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)",
            "CREATE TABLE album_ids (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT UNIQUE)",
            "CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY AUTOINCREMENT, playlist_id INTEGER, " +
                "audio_id INTEGER, play_order INTEGER)",
            "CREATE VIEW audio AS SELECT $AUDIO_COLUMNS FROM files WHERE media_type=2",
            "CREATE VIEW audio_genres AS SELECT _id, _id AS audio_id, genre AS name FROM audio WHERE genre IS NOT NULL",
            "CREATE VIEW albums AS SELECT album_id AS _id, album_id, album, album_key, artist, artist_id, " +
                "COUNT(*) AS numsongs, MIN(year) AS minyear, MAX(year) AS maxyear FROM audio GROUP BY album_id",
            "CREATE VIEW artists AS SELECT artist_id AS _id, artist, artist_key, COUNT(DISTINCT album_id) AS " +
                "number_of_albums, COUNT(*) AS number_of_tracks FROM audio GROUP BY artist_id",
            "CREATE VIEW playlists AS SELECT _id, _data, name, date_added, date_modified FROM files WHERE media_type=4",
            "CREATE VIEW members AS SELECT m._id AS _id, m.audio_id, m.playlist_id, m.play_order, " +
                AUDIO_COLUMNS.split(", ").drop(1).joinToString(", ") { "a.$it" } +
                " FROM playlist_members m JOIN audio a ON a._id = m.audio_id",
        )
    }
}
