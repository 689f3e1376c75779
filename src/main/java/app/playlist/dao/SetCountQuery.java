/*
 * Supplies the SQL that overwrites a playlist's count, with the new count bound first and the
 * playlist id second.
 */
package app.playlist.dao;

import androidx.room.RoomDatabase;
import app.database.SharedStatement;

public final class SetCountQuery extends SharedStatement {
	public SetCountQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "UPDATE playlist_table SET count = ? WHERE id = ?";
	}
}
