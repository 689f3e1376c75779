package app.playlist.dao;

import app.database.t_2;
import app.database.z_2;

public final class SetCountQuery extends z_2 {
	public SetCountQuery(t_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		// Placeholder 1 is the new count and placeholder 2 is the playlist id.
		return "UPDATE playlist_table SET count = ? WHERE id = ?";
	}
}
