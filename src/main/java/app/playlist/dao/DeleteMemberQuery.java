/*
 * Supplies the SQL that removes a member from one playlist, with playlistId bound first and
 * audio_id second.
 */
package app.playlist.dao;

import androidx.room.RoomDatabase;
import app.database.SharedStatement;

public final class DeleteMemberQuery extends SharedStatement {
	public DeleteMemberQuery(RoomDatabase database) {
		super(database);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM playlist_members WHERE playlistId = ? AND audio_id = ?";
	}
}
