package app.playlist.dao;

import app.database.t_2;
import app.database.z_2;

public final class IncrementCountQuery extends z_2 {
	public IncrementCountQuery(t_2 database) {
		super(database);
	}

	/**
	 * The placeholder takes the playlist id. A missing id updates nothing.
	 */
	@Override
	public final String c() {
		return "UPDATE playlist_table SET count = count + 1 WHERE id = ?";
	}
}
