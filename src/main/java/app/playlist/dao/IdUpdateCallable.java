/*
 * Runs incrementCountQuery with one int argument inside a transaction and returns kotlin Unit.
 */
package app.playlist.dao;

import d2.f;

import java.util.concurrent.Callable;

public final class IdUpdateCallable implements Callable {
    public final int value;
    public final PlaylistDaoImpl dao;

    public IdUpdateCallable(PlaylistDaoImpl playlistDaoImpl, int i) {
        this.dao = playlistDaoImpl;
        this.value = i;
    }

    @Override
    public final Object call() {
        // The statement is acquired and bound at position 1 before the transaction begins. It is
        // released in finally after endTransaction, so it goes back to incrementCountQuery even
        // when m throws.
        f statement = this.dao.incrementCountQuery.acquireStatement();
        statement.t(1, this.value);
        this.dao.database.beginTransaction();
        try {
            statement.m();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            this.dao.incrementCountQuery.releaseStatement(statement);
        }
    }
}
