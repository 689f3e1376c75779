/*
 * Inserts a Members row into playlist_members with INSERT OR REPLACE. On a conflict, SQLite
 * deletes the clashing row and inserts the new one. For example, inserting a member whose id
 * already exists overwrites all thirteen columns of that row. bind fills the placeholders from the
 * entity in column order.
 */
package app.playlist.dao;

import com.selrabex.musicplayer.playlist.Members;

import d2.f;
import app.database.EntityAdapter;
import androidx.room.RoomDatabase;

public final class InsertMemberAdapter extends EntityAdapter {

	public InsertMemberAdapter(RoomDatabase database) {
		super(database, 1);
	}

	@Override
	public final String createQuery() {
		return "INSERT OR REPLACE INTO `playlist_members` (`id`,`title`,`artist`,`album`,`audio_id`,"
				+ "`albumId`,`data`,`duration`,`artistId`,`dateModified`,`playlistId`,`play_order`,"
				+ "`year`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
	}

	/**
	 * Binding indexes 1 to 13 must follow the column list in createQuery() exactly. Reordering either side
	 * silently stores values in the wrong columns.
	 */
	@Override
	public final void bind(final f statement, final Object o) {
		final Members entity = (Members) o;
		// The id is the only bound value read as a nullable object; the other nullable values are
		// the five text columns at indexes 2, 3, 4, 6 and 7.
		if (entity.getId() == null) {
			statement.I(1);
		} else {
			statement.t(1, entity.getId());
		}
		if (entity.getTitle() == null) {
			statement.I(2);
		} else {
			statement.k(2, entity.getTitle());
		}
		if (entity.getArtist() == null) {
			statement.I(3);
		} else {
			statement.k(3, entity.getArtist());
		}
		if (entity.getAlbum() == null) {
			statement.I(4);
		} else {
			statement.k(4, entity.getAlbum());
		}
		// audio_id and indexes 8 to 13 take the entity's values with no null check, in the same
		// order as InsertIgnoreMemberAdapter.
		statement.t(5, entity.getAudioId());
		if (entity.getAlbumId() == null) {
			statement.I(6);
		} else {
			statement.k(6, entity.getAlbumId());
		}
		if (entity.getData() == null) {
			statement.I(7);
		} else {
			statement.k(7, entity.getData());
		}
		statement.t(8, entity.getDuration());
		statement.t(9, entity.getArtistId());
		statement.t(10, entity.getDateModified());
		statement.t(11, entity.getPlaylistId());
		statement.t(12, entity.getPlayOrder());
		statement.t(13, entity.getYear());
	}
}
