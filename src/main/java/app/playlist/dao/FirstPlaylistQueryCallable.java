/*
 * Runs a query and maps its first row to a Playlist, or returns null when the cursor is empty. The
 * name column may be NULL, while count and id are read as ints. The query is released right after
 * the read, so each instance serves a single call.
 */
package app.playlist.dao;

import android.database.Cursor;

import b1.d_2;
import androidx.room.util.CursorUtil;
import com.selrabex.musicplayer.playlist.Playlist;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class FirstPlaylistQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PlaylistDaoImpl dao;

    public FirstPlaylistQueryCallable(PlaylistDaoImpl playlistDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = playlistDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() {
        Playlist playlist;
        Cursor cursor = d_2.t(this.dao.database, this.query);
        try {
            // Indexes are looked up by name before the cursor moves, so a result missing name,
            // count or id throws instead of building a partial Playlist.
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            if (cursor.moveToFirst()) {
                String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                playlist = new Playlist(name, cursor.getInt(countIndex), cursor.getInt(idIndex));
            } else {
                playlist = null;
            }
        } finally {
            // The cursor is closed and then the query released, both in finally, so they run even
            // when mapping throws.
            cursor.close();
            this.query.release();
        }
        return playlist;
    }
}
