/*
 * Inserts a list of items in one transaction through the DAO's insertIgnoreMemberAdapter and
 * returns the list of ids that call produces.
 */
package app.playlist.dao;


import java.util.List;
import java.util.concurrent.Callable;

public final class BatchInsertCallable implements Callable {
    public final List items;
    public final PlaylistDaoImpl dao;

    public BatchInsertCallable(PlaylistDaoImpl playlistDaoImpl, List list) {
        this.dao = playlistDaoImpl;
        this.items = list;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in
            // finally rolls back every row of the batch.
            List ids = this.dao.insertIgnoreMemberAdapter.insertAndReturnIdsList(this.items);
            this.dao.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
