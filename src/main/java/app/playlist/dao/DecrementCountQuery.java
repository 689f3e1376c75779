/*
 * Supplies the SQL that lowers by one the stored count of the playlist whose id fills its single
 * parameter.
 */
package app.playlist.dao;

import androidx.room.RoomDatabase;
import app.database.SharedStatement;

public final class DecrementCountQuery extends SharedStatement {
	public DecrementCountQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "UPDATE playlist_table SET count = count - 1 WHERE id = ?";
	}
}
