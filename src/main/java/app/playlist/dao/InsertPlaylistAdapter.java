/*
 * Inserts a playlist row with INSERT OR IGNORE, so a conflicting row is skipped. bind fills name,
 * count and id in the column order of createQuery.
 */
package app.playlist.dao;

import com.selrabex.musicplayer.playlist.Playlist;

import d2.f;
import app.database.EntityAdapter;
import androidx.room.RoomDatabase;

public final class InsertPlaylistAdapter extends EntityAdapter {
	public InsertPlaylistAdapter(RoomDatabase database) {
		super(database, 1);
	}

	@Override
	public final String createQuery() {
		return "INSERT OR IGNORE INTO `playlist_table` (`name`,`count`,`id`) VALUES (?,?,nullif(?, 0))";
	}

	@Override
	public final void bind(final f statement, final Object o) {
		final Playlist entity = (Playlist) o;
		if (entity.getName() == null) {
			statement.I(1);
		} else {
			statement.k(1, entity.getName());
		}
		statement.t(2, entity.getCount());
		// The id passes through nullif(?, 0) in the SQL, so an id of 0 is written as NULL. For
		// example, Playlist("Rock", 0, 0) stores (Rock, 0, NULL), while an id of 5 stays 5.
		statement.t(3, entity.getId());
	}
}
