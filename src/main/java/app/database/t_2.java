package app.database;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * The Room database under the short name the DAO uses; each member hands on to RoomDatabase.
 */
public abstract class t_2 extends RoomDatabase {
    public final Tracker e = new Tracker();

    /** The invalidation tracker's LiveData factory. */
    public final class Tracker {
        public <T> LiveData<T> b(String[] tableNames, Callable<T> computeFunction) {
            return getInvalidationTracker().createLiveData(tableNames, false, computeFunction);
        }
    }

    public final void b() {
        assertNotSuspendingTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void p() {
        setTransactionSuccessful();
    }

    public final void k() {
        endTransaction();
    }
}
