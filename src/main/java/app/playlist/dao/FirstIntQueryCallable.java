/*
 * Reads the first column of the first row of a query as an Integer, returning null when there is
 * no row or the value is NULL.
 */
package app.playlist.dao;

import android.database.Cursor;

import b1.d_2;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class FirstIntQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final PlaylistDaoImpl dao;

    public FirstIntQueryCallable(PlaylistDaoImpl playlistDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = playlistDaoImpl;
        this.query = sqlQuery;
    }

    /**
     * The query is released only when this object is garbage-collected, so call can run it more
     * than once.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        Cursor cursor = d_2.t(this.dao.database, this.query);
        try {
            Integer num = (cursor.moveToFirst() && !cursor.isNull(0)) ? Integer.valueOf(cursor.getInt(0)) : null;
            return num;
        } finally {
            // Closing in finally frees the cursor even when reading throws.
            cursor.close();
        }
    }
}
