/*
 * Binds two ints to deleteMemberQuery at positions 1 and 2, runs it in a transaction and returns
 * the Integer that m gives.
 */
package app.playlist.dao;

import d2.f;

import java.util.concurrent.Callable;

public final class IntPairQueryCallable implements Callable {
    public final int firstValue;
    public final int secondValue;
    public final PlaylistDaoImpl dao;

    public IntPairQueryCallable(PlaylistDaoImpl playlistDaoImpl, int i, int i2) {
        this.dao = playlistDaoImpl;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final Object call() {
        f statement = this.dao.deleteMemberQuery.acquireStatement();
        // firstValue goes to position 1 and secondValue to position 2, so swapping the constructor
        // arguments changes which placeholder each fills.
        statement.t(1, this.firstValue);
        statement.t(2, this.secondValue);
        this.dao.database.beginTransaction();
        try {
            Integer affectedRows = statement.m();
            this.dao.database.setTransactionSuccessful();
            return affectedRows;
        } finally {
            // endTransaction runs before releaseStatement on both the normal and the failing path.
            this.dao.database.endTransaction();
            this.dao.deleteMemberQuery.releaseStatement(statement);
        }
    }
}
