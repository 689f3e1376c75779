package app.playlist.dao;

import app.database.t_2;
import app.database.z_2;

public final class DeleteMemberQuery extends z_2 {
	public DeleteMemberQuery(t_2 database) {
		super(database);
	}

	/**
	 * Placeholder 1 is playlistId and placeholder 2 is audio_id, matching their order in the SQL.
	 */
	@Override
	public final String c() {
		return "DELETE FROM playlist_members WHERE playlistId = ? AND audio_id = ?";
	}
}
