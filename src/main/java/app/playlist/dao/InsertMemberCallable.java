/*
 * Inserts one Members row through insertMemberAdapter inside a transaction and returns the long
 * that W gives, boxed by the return.
 */
package app.playlist.dao;

import com.selrabex.musicplayer.playlist.Members;
import d2.f;

import java.util.concurrent.Callable;

public final class InsertMemberCallable implements Callable {
    public final Members member;
    public final PlaylistDaoImpl dao;

    public InsertMemberCallable(PlaylistDaoImpl playlistDaoImpl, Members members) {
        this.dao = playlistDaoImpl;
        this.member = members;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // There are two nested finally blocks. The inner one releases the statement as soon as
            // binding and W finish or fail, and the outer one ends the transaction. A throw in
            // either step skips setTransactionSuccessful, so nothing is committed.
            f statement = this.dao.insertMemberAdapter.acquireStatement();
            long insertAndReturnId;
            try {
                this.dao.insertMemberAdapter.bind(statement, this.member);
                insertAndReturnId = statement.W();
            } finally {
                this.dao.insertMemberAdapter.releaseStatement(statement);
            }
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
