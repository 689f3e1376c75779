package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * A SharedSQLiteStatement that hands its statement out as a d2.f: subclasses give the SQL in
 * createQuery(), acquireStatement() acquires the statement and releaseStatement() releases it.
 */
public abstract class SharedStatement extends SharedSQLiteStatement {
    public SharedStatement(RoomDatabase database) {
        super(database);
    }

    public final d2.f acquireStatement() {
        // Each acquire must be paired with releaseStatement, in finally, so the shared statement
        // is returned.
        return new d2.f(acquire());
    }

    public final void releaseStatement(d2.f statement) {
        release(statement.statement);
    }
}
