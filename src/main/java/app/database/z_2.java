package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Room's SharedSQLiteStatement under the short names the DAO uses: c() is the SQL, a() acquires
 * the statement and d() releases it.
 */
public abstract class z_2 extends SharedSQLiteStatement {
    public z_2(RoomDatabase database) {
        super(database);
    }

    @Override
    protected final String createQuery() {
        return c();
    }

    public abstract String c();

    public final d2.f a() {
        return new d2.f(acquire());
    }

    public final void d(d2.f statement) {
        release(statement.statement);
    }
}
