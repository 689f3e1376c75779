/*
 * Rewrites every column of one playlist_members row from a Members entity, selecting the row by
 * its current id. UPDATE OR ABORT makes a constraint violation abort the statement and undo its
 * changes. In updateMembers the resulting exception also keeps the surrounding transaction from
 * being committed.
 */
package app.playlist.dao;

import com.selrabex.musicplayer.playlist.Members;

import d2.f;
import app.database.EntityAdapter;
import androidx.room.RoomDatabase;

public final class UpdateMemberAdapter extends EntityAdapter {
	public UpdateMemberAdapter(RoomDatabase database) {
		super(database, 0);
	}

	@Override
	public final String createQuery() {
		return "UPDATE OR ABORT `playlist_members` SET `id` = ?,`title` = ?,`artist` = ?,`album`"
				+ " = ?,`audio_id` = ?,`albumId` = ?,`data` = ?,`duration` = ?,`artistId` = ?,`dateModified` = ?,`playlistId` = ?,`play_order` = ?,`year` = ? WHERE `id` = ?";
	}

	/**
	 * Indexes 1 to 13 set the columns in createQuery() order, and index 14 selects the row by id. A member
	 * whose id is null matches no row, so the update does nothing.
	 */
	@Override
	public final void bind(final f statement, final Object o) {
		// The cast throws ClassCastException if anything other than a Members is passed in.
		final Members entity = (Members) o;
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
		// As in the insert adapters, audio_id and indexes 8 to 13 are bound directly, without a
		// null branch.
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
		// The id is read twice: once as the new value at index 1 and once as the key at index 14,
		// so a stored row keeps its id. For example, a member with id 7 gives SET id = 7 ... WHERE
		// id = 7.
		if (entity.getId() == null) {
			statement.I(14);
		} else {
			statement.t(14, entity.getId());
		}
	}
}
