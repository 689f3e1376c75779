/*
 * Runs a query and maps every row to a Playlist built from its name, count and id columns,
 * returning a list in cursor order. The query is released only on finalization, while the cursor
 * is closed after each call.
 */
package app.playlist.dao;

import android.database.Cursor;

import b1.d_2;
import androidx.room.util.CursorUtil;
import com.selrabex.musicplayer.playlist.Playlist;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class PlaylistListQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PlaylistDaoImpl dao;

    public PlaylistListQueryCallable(PlaylistDaoImpl playlistDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = playlistDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = d_2.t(this.dao.database, this.query);
        try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // An empty result yields an empty list. The initial capacity equals the row count; for
            // example, 5 rows give a capacity of 5.
            List<Playlist> playlists = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String name;
                // name may be NULL and is passed on as null, while count and id are read as plain
                // ints.
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                playlists.add(new Playlist(name, cursor.getInt(countIndex), cursor.getInt(idIndex)));
            }
            return playlists;
        } finally {
            cursor.close();
        }
    }
}
