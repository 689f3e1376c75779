package b1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.database.v_2;

/**
 * Room's DBUtil under the short names the DAO and database use.
 */
public final class d_2 {
    private d_2() {
    }

    public static Cursor t(RoomDatabase db, v_2 query) {
        return DBUtil.query(db, query.query, false, null);
    }

    public static void o(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }
}
