/*
 * Deletes one playlist_members row by its id. createQuery gives the statement, and bind fills its
 * single placeholder from a Members entity, with a separate branch for a null id.
 */
package app.playlist.dao;

import com.selrabex.musicplayer.playlist.Members;

import d2.f;
import app.database.EntityAdapter;
import androidx.room.RoomDatabase;

public final class DeleteMemberAdapter extends EntityAdapter {
	public DeleteMemberAdapter(RoomDatabase database) {
		super(database, 0);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM `playlist_members` WHERE `id` = ?";
	}

	@Override
	public final void bind(final f statement, final Object o) {
		final Members entity = (Members) o;
		if (entity.getId() == null) {
			statement.I(1);
		} else {
			statement.t(1, entity.getId());
		}
	}
}
