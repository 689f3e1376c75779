/*
 * Each method forwards exactly one call to the wrapped SupportSQLiteStatement. Three of them bind
 * a value at a 1-based parameter index, W returns the inserted row id (-1 on failure), and m
 * returns the count of rows changed.
 */
package d2;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A SupportSQLiteStatement under the short names the DAO uses.
 */
public final class f {
    public final SupportSQLiteStatement statement;

    public f(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public final void I(int index) {
        statement.bindNull(index);
    }

    public final void t(int index, long value) {
        statement.bindLong(index, value);
    }

    public final void k(int index, String value) {
        statement.bindString(index, value);
    }

    public final long W() {
        return statement.executeInsert();
    }

    public final int m() {
        return statement.executeUpdateDelete();
    }
}
