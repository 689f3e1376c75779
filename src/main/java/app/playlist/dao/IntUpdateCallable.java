/*
 * Binds one int to decrementCountQuery, runs it inside a transaction and returns kotlin Unit.
 */
package app.playlist.dao;

import d2.f;

import java.util.concurrent.Callable;

public final class IntUpdateCallable implements Callable {
    public final int value;
    public final PlaylistDaoImpl dao;

    public IntUpdateCallable(PlaylistDaoImpl playlistDaoImpl, int i) {
        this.dao = playlistDaoImpl;
        this.value = i;
    }

    @Override
    public final Object call() {
        // Binding happens before beginTransaction. The finally block ends the transaction and then
        // returns the statement to decrementCountQuery, whether or not m throws.
        f statement = this.dao.decrementCountQuery.acquireStatement();
        statement.t(1, this.value);
        this.dao.database.beginTransaction();
        try {
            statement.m();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.decrementCountQuery.releaseStatement(statement);
        }
    }
}
