package b1;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

/**
 * Room's DBUtil query under the short name the DAO uses.
 */
public final class d_2 {
    private d_2() {
    }

    public static Cursor t(RoomDatabase db, RoomSQLiteQuery query) {
        // With false, the cursor is not copied into memory, and with null, no cancellation signal
        // is used. The caller closes it.
        return DBUtil.query(db, query, false, null);
    }

    // Coroutine intrinsics that only app/support/AppUtils.java names; nothing calls them.
    public static Object m(Object receiver, Object completion, kotlin.jvm.functions.Function2 block) {
        // Each of these throws UnsupportedOperationException instead of returning.
        throw new UnsupportedOperationException();
    }

    public static Object q(Object continuation) {
        throw new UnsupportedOperationException();
    }

    public static Object u(Object coroutine, Object receiver, kotlin.jvm.functions.Function2 block) {
        throw new UnsupportedOperationException();
    }

    public static Object w(Object state) {
        throw new UnsupportedOperationException();
    }
}
