/*
 * Updates one playlist_table row, matched by id, rewriting its name, count and id. UPDATE OR ABORT
 * undoes the statement's changes if a constraint is violated.
 */
package app.playlist.dao;

import com.selrabex.musicplayer.playlist.Playlist;

import d2.f;
import app.database.EntityAdapter;
import androidx.room.RoomDatabase;

public final class UpdatePlaylistAdapter extends EntityAdapter {
	public UpdatePlaylistAdapter(RoomDatabase database) {
		super(database, 0);
	}

	@Override
	public final String createQuery() {
		return "UPDATE OR ABORT `playlist_table` SET `name` = ?,`count` = ?,`id` = ? WHERE `id` = " +
				"?";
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
		// The same id fills index 3 and index 4, so the SET id leaves the key unchanged. For
		// example, id 4 gives SET id = 4 WHERE id = 4. There is no nullif here, so an id of 0
		// matches only a row whose id is 0.
		statement.t(3, entity.getId());
		statement.t(4, entity.getId());
	}
}
