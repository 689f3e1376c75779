/*
 * Binds two ints to setCountQuery at positions 1 and 2, runs it in a transaction and returns
 * kotlin Unit, dropping what m gives.
 */
package app.playlist.dao;

import d2.f;

import java.util.concurrent.Callable;

public final class IntPairUpdateCallable implements Callable {
    public final int firstValue;
    public final int secondValue;
    public final PlaylistDaoImpl dao;

    public IntPairUpdateCallable(PlaylistDaoImpl playlistDaoImpl, int i, int i2) {
        this.dao = playlistDaoImpl;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object call() {
        f statement = this.dao.setCountQuery.acquireStatement();
        // firstValue fills placeholder 1 and secondValue fills placeholder 2, in the same order as
        // the constructor's i and i2.
        statement.t(1, this.firstValue);
        statement.t(2, this.secondValue);
        this.dao.database.beginTransaction();
        try {
            statement.m();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // If m throws, the transaction ends without being marked successful, and the statement
            // is still released.
            this.dao.database.endTransaction();
            this.dao.setCountQuery.releaseStatement(statement);
        }
    }
}
