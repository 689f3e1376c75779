package app.database;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Room's entity insertion (kind 1) and deletion/update (kind 0) adapters in one: bind() binds one
 * entity, insertAndReturnIdsList() inserts each and returns the row ids.
 */
public abstract class EntityAdapter extends SharedStatement {
    public EntityAdapter(RoomDatabase database, int kind) {
        super(database);
    }

    public abstract void bind(d2.f statement, Object entity);

    /**
     * One statement serves every entity and is released in finally, even when binding throws.
     * Empty input gives an empty list.
     */
    public final List<Long> insertAndReturnIdsList(Collection<?> entities) {
        d2.f statement = acquireStatement();
        try {
            // Ids come back in the collection's iteration order, one per entity.
            List<Long> ids = new ArrayList<>(entities.size());
            for (Object entity : entities) {
                bind(statement, entity);
                ids.add(statement.W());
            }
            return ids;
        } finally {
            releaseStatement(statement);
        }
    }
}
