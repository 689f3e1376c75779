package app.database;

import androidx.room.RoomSQLiteQuery;

/**
 * A pooled Room query (RoomSQLiteQuery) under the short name the DAO uses.
 */
public final class v_2 {
    public final RoomSQLiteQuery query;

    private v_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static v_2 c(int argumentCount, String sql) {
        return new v_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public final void k(int index, String value) {
        query.bindString(index, value);
    }

    public final void t(int index, long value) {
        query.bindLong(index, value);
    }

    public final void g() {
        query.release();
    }
}
