/*
 * Runs a query and maps every row of the cursor to a Members object, returning them as a list in
 * cursor order. Columns are found by name once. Each row then reads id, title, artist, album,
 * albumId and data with a NULL check, and reads the remaining columns with getInt. The query stays
 * open across calls and is released only when the callable is garbage-collected, while the cursor
 * is closed after every call.
 */
package app.playlist.dao;

import android.database.Cursor;

import b1.d_2;
import androidx.room.util.CursorUtil;
import com.selrabex.musicplayer.playlist.Members;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class MemberListQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PlaylistDaoImpl dao;

    public MemberListQueryCallable(PlaylistDaoImpl playlistDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = playlistDaoImpl;
        this.query = sqlQuery;
    }

    /**
     * Release is tied to finalization rather than to call, so repeated calls can reuse the same
     * query.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = d_2.t(this.dao.database, this.query);
        try {
            // Each lookup throws if its column is missing from the result, before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int artistIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artist");
            int albumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "album");
            int audioIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio_id");
            int albumIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "albumId");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int artistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "artistId");
            int dateModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateModified");
            int playlistIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int playOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "play_order");
            int yearIndex = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            // The list is presized to the row count. An empty cursor gives an empty list, never
            // null.
            List<Members> members = new ArrayList(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0.
            while (cursor.moveToNext()) {
                Integer id;
                String title;
                // Only id is boxed, so a NULL id stays null instead of becoming an int.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = Integer.valueOf(cursor.getInt(idIndex));
                }
                if (cursor.isNull(titleIndex)) {
                    title = null;
                } else {
                    title = cursor.getString(titleIndex);
                }
                String artist;
                if (cursor.isNull(artistIndex)) {
                    artist = null;
                } else {
                    artist = cursor.getString(artistIndex);
                }
                String album;
                if (cursor.isNull(albumIndex)) {
                    album = null;
                } else {
                    album = cursor.getString(albumIndex);
                }
                String albumId;
                // audioId is read without a NULL check and passed between album and albumId, which
                // is where it sits in the Members constructor call below.
                int audioId = cursor.getInt(audioIdIndex);
                if (cursor.isNull(albumIdIndex)) {
                    albumId = null;
                } else {
                    albumId = cursor.getString(albumIdIndex);
                }
                String data;
                if (cursor.isNull(dataIndex)) {
                    data = null;
                } else {
                    data = cursor.getString(dataIndex);
                }
                // Arguments follow the Members constructor order: duration, artistId,
                // dateModified, playlistId, play_order and year come after data, and all are read
                // as ints.
                members.add(new Members(id, title, artist, album, audioId, albumId, data, cursor.getInt(durationIndex), cursor.getInt(artistIdIndex), cursor.getInt(dateModifiedIndex), cursor.getInt(playlistIdIndex), cursor.getInt(playOrderIndex), cursor.getInt(yearIndex)));
            }
            return members;
        } finally {
            cursor.close();
        }
    }
}
