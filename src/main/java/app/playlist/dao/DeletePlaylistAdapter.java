package app.playlist.dao;

import com.selrabex.musicplayer.playlist.Playlist;

import d2.f;
import app.database.g_2;
import app.database.t_2;

public final class DeletePlaylistAdapter extends g_2 {
	public DeletePlaylistAdapter(t_2 database) {
		super(database, 0);
	}

	/**
	 * Rows are deleted by id alone. The other Playlist fields are ignored.
	 */
	@Override
	public final String c() {
		return "DELETE FROM `playlist_table` WHERE `id` = ?";
	}

	@Override
	public final void e(final f statement, final Object o) {
		statement.t(1, ((Playlist) o).getId());
	}
}
