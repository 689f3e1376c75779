/*
 * Maps the first row of a query to a Playlist, or returns null when there is no row; any rows
 * after the first are ignored. Unlike FirstPlaylistQueryCallable, which releases its query after
 * reading, this class keeps the query until finalization, so it can be called repeatedly.
 */
package app.playlist.dao;

import android.database.Cursor;

import b1.d_2;
import androidx.room.util.CursorUtil;
import com.selrabex.musicplayer.playlist.Playlist;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class SinglePlaylistQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PlaylistDaoImpl dao;

    public SinglePlaylistQueryCallable(PlaylistDaoImpl playlistDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = playlistDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        Playlist playlist;
        Cursor cursor = d_2.t(this.dao.database, this.query);
        try {
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // moveToFirst returning false is the only path that gives null. A row with a NULL name
            // still produces a Playlist, with a null name.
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
            cursor.close();
        }
        return playlist;
    }
}
