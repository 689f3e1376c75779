package b1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.RoomSQLiteQuery;

/**
 * Room's DBUtil under the short names the DAO and database use.
 */
public final class d_2 {
    private d_2() {
    }

    public static Cursor t(RoomDatabase db, RoomSQLiteQuery query) {
        return DBUtil.query(db, query, false, null);
    }

    public static void o(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    // Coroutine intrinsics that only the residue in app/support/AppUtils.java names; nothing calls them.
    public static Object m(Object receiver, Object completion, z9.p_2 block) {
        throw new UnsupportedOperationException();
    }

    public static Object q(Object continuation) {
        throw new UnsupportedOperationException();
    }

    public static Object u(Object coroutine, Object receiver, z9.p_2 block) {
        throw new UnsupportedOperationException();
    }

    public static Object w(Object state) {
        throw new UnsupportedOperationException();
    }
}
