package app.playlist.dao;

import app.database.t_2;
import app.database.z_2;

public final class DecrementCountQuery extends z_2 {
	public DecrementCountQuery(t_2 database) {
		super(database);
	}

	@Override
	public final String c() {
		// No lower bound is applied, so the count can go below zero.
		return "UPDATE playlist_table SET count = count - 1 WHERE id = ?";
	}
}
