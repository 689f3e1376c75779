package app.database;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Room's entity insertion (kind 1) and deletion/update (kind 0) adapters under the short names
 * the DAO uses: e() binds one entity, g() inserts each and returns the row ids.
 */
public abstract class g_2 extends z_2 {
    public g_2(RoomDatabase database, int kind) {
        super(database);
    }

    public abstract void e(d2.f statement, Object entity);

    public final List<Long> g(Collection<?> entities) {
        d2.f statement = a();
        try {
            List<Long> ids = new ArrayList<>(entities.size());
            for (Object entity : entities) {
                e(statement, entity);
                ids.add(statement.W());
            }
            return ids;
        } finally {
            d(statement);
        }
    }
}
