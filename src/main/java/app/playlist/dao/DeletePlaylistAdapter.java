/*
 * Deletes a playlist_table row matched on id alone. bind casts the entity to Playlist and fills
 * the single placeholder with its id, so name and count play no part.
 */
package app.playlist.dao;

import com.selrabex.musicplayer.playlist.Playlist;

import d2.f;
import app.database.EntityAdapter;
import androidx.room.RoomDatabase;

public final class DeletePlaylistAdapter extends EntityAdapter {
	public DeletePlaylistAdapter(RoomDatabase database) {
		super(database, 0);
	}

	@Override
	public final String createQuery() {
		return "DELETE FROM `playlist_table` WHERE `id` = ?";
	}

	@Override
	public final void bind(final f statement, final Object o) {
		statement.t(1, ((Playlist) o).getId());
	}
}
