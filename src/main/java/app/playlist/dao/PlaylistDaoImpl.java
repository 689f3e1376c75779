/*
 * Implements the playlist data access layer over a Room database. Reads from playlist_table and
 * playlist_members are either one-shot coroutine queries through CoroutinesRoom.execute or
 * LiveData built by the invalidation tracker. Writes go through the adapter and statement objects
 * created once in the constructor. Each one-shot read acquires a RoomSQLiteQuery, maps cursor
 * columns by name into Playlist or Members objects, and closes the cursor and releases the query
 * in a finally block. Writes run with the transaction flag set, and several hand this DAO to
 * separate Callable classes; getPlaylistCount is the only method that returns its result directly
 * on the calling thread.
 */
package app.playlist.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.CursorUtil;
import com.selrabex.musicplayer.playlist.Members;
import com.selrabex.musicplayer.playlist.Playlist;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;

public final class PlaylistDaoImpl implements PlaylistDao {
  /**
   * The constructor sets both fields to the same RoomDatabase instance; the method bodies in this
   * class read __db.
   */
  public final RoomDatabase __db;
  public final RoomDatabase database;

  /**
   * Each adapter field is built once per DAO, and every call acquires and releases its statement
   * through that same adapter instance.
   */
  public final InsertPlaylistAdapter __insertAdapterOfPlaylist;

  public final InsertMemberAdapter insertMemberAdapter;

  public final InsertIgnoreMemberAdapter insertIgnoreMemberAdapter;

  public final DeletePlaylistAdapter __deletionAdapterOfPlaylist;

  public final UpdatePlaylistAdapter __updateAdapterOfPlaylist;

  public final UpdateMemberAdapter __updateAdapterOfMembers;

  /**
   * No method body in this class reads the four statement fields from here on; they stay reachable
   * as public fields of the DAO that is passed to the helper Callables.
   */
  public final SetCountQuery setCountQuery;

  public final DecrementCountQuery decrementCountQuery;

  public final IncrementCountQuery incrementCountQuery;

  public final DeleteMemberQuery deleteMemberQuery;

  /**
   * Builds every adapter and statement once against the given database, so later calls reuse these
   * instances instead of creating new ones.
   */
  public PlaylistDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.database = __db;
    this.__insertAdapterOfPlaylist = new InsertPlaylistAdapter(__db);
    this.insertMemberAdapter = new InsertMemberAdapter(__db);
    this.insertIgnoreMemberAdapter = new InsertIgnoreMemberAdapter(__db);
    this.__deletionAdapterOfPlaylist = new DeletePlaylistAdapter(__db);
    // constructed without being stored
    new DeleteMemberAdapter(__db);
    this.__updateAdapterOfPlaylist = new UpdatePlaylistAdapter(__db);
    this.__updateAdapterOfMembers = new UpdateMemberAdapter(__db);
    this.setCountQuery = new SetCountQuery(__db);
    this.decrementCountQuery = new DecrementCountQuery(__db);
    this.incrementCountQuery = new IncrementCountQuery(__db);
    this.deleteMemberQuery = new DeleteMemberQuery(__db);
  }

  @Override
  public Object getAllPlaylists(final Continuation<? super List<Playlist>> $completion) {
    // Returns every playlist, in whatever order SQLite yields the rows, since the query has no
    // ORDER BY.
    final String _sql = "SELECT * FROM playlist_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag means no transaction. The CancellationSignal lets a cancelled coroutine
    // interrupt the query while it runs.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        final Cursor _cursor = b1.d_2.t(__db, _statement);
        try {
          // Column positions are looked up by name once, before the loop. A renamed or missing
          // column then fails right away with getColumnIndexOrThrow instead of reading the wrong
          // field.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sizing the list from getCount() avoids regrowth. An empty table gives an empty list,
          // never null.
          final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Playlist _item;
            final String _tmpName;
            // name is the only column checked for NULL; count and id are read with getInt
            // directly.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new Playlist(_tmpName,_tmpCount,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping throws. After release
          // the query must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData observePlaylists() {
    final String _sql = "SELECT * FROM playlist_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns this Callable each time the invalidation tracker reports a change to
    // playlist_table, so the same acquired statement is executed many times over its life.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlist_table"}, false, new Callable<List<Playlist>>() {
      @Override
      public List<Playlist> call() throws Exception {
        final Cursor _cursor = b1.d_2.t(__db, _statement);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Playlist> _result = new ArrayList<Playlist>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Playlist _item;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item = new Playlist(_tmpName,_tmpCount,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay alive for the next rerun,
          // unlike the one-shot reads that release it in finally.
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is finalized, because any earlier release
      // would break later reruns of the LiveData.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getFavorites(final Continuation $completion) {
    final String _sql = "SELECT * FROM playlist_table WHERE name = ?";
    // The 1 passed to acquire is the number of bind arguments, matching the single placeholder in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The name is fixed to the literal Favorites; callers cannot choose another playlist name
    // through this method.
    _statement.bindString(_argIndex, "Favorites");
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Playlist>() {
      @Override
      public Playlist call() throws Exception {
        final Cursor _cursor = b1.d_2.t(__db, _statement);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Playlist _result;
          // moveToFirst returns false on an empty result, which gives null. If several rows are
          // named Favorites, only the first row returned is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new Playlist(_tmpName,_tmpCount,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData observeFavorites() {
    final String _sql = "SELECT * FROM playlist_table WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, "Favorites");
    // Runs the same lookup as getFavorites, rerun on each playlist_table change. It emits null
    // while no Favorites row exists.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlist_table"}, false, new Callable<Playlist>() {
      @Override
      public Playlist call() throws Exception {
        final Cursor _cursor = b1.d_2.t(__db, _statement);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final Playlist _result;
          if (_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result = new Playlist(_tmpName,_tmpCount,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int getPlaylistCount() {
    final String _sql = "SELECT COUNT(id) FROM playlist_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This method blocks the calling thread. assertNotSuspendingTransaction makes Room reject a
    // call made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b1.d_2.t(__db, _statement);
    try {
      final int _result;
      // COUNT without GROUP BY always returns exactly one row, even for an empty table, so the 0
      // branch is only a fallback. COUNT(id) skips rows whose id is NULL.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData observePlaylistCount() {
    final String _sql = "SELECT COUNT(id) FROM playlist_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on every playlist_table change, including count updates that leave the number of rows
    // the same.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlist_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = b1.d_2.t(__db, _statement);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Unlike getPlaylistCount, a missing row maps to null here rather than 0.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMembers(final int playlistId, final Continuation<? super List<Members>> $completion) {
    // Rows come back in ascending play_order, so the list order is the playback order. For
    // example, stored play_order values 2, 0, 1 come back as 0, 1, 2.
    final String _sql = "SELECT * FROM playlist_members WHERE playlistId = ? ORDER BY play_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong widens the int id. Bind indexes start at 1, not 0.
    _statement.bindLong(_argIndex, playlistId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Members>>() {
      @Override
      public List<Members> call() throws Exception {
        final Cursor _cursor = b1.d_2.t(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfPlayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "play_order");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final List<Members> _result = new ArrayList<Members>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Members _item;
            final Integer _tmpId;
            // id is read into a nullable Integer, and the five text columns keep NULL as null.
            // audio_id and the later integer columns are read with getInt and have no isNull
            // check.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final int _tmpAudioId;
            _tmpAudioId = _cursor.getInt(_cursorIndexOfAudioId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpArtistId;
            _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
            final int _tmpDateModified;
            _tmpDateModified = _cursor.getInt(_cursorIndexOfDateModified);
            final int _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
            final int _tmpPlayOrder;
            _tmpPlayOrder = _cursor.getInt(_cursorIndexOfPlayOrder);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            // The arguments must follow the order of the Members constructor's thirteen
            // parameters. Swapping two int values here would still compile and silently put them
            // in the wrong fields.
            _item = new Members(_tmpId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpAudioId,_tmpAlbumId,_tmpData,_tmpDuration,_tmpArtistId,_tmpDateModified,_tmpPlaylistId,_tmpPlayOrder,_tmpYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData observeMembers(final int playlistId) {
    final String _sql = "SELECT * FROM playlist_members WHERE playlistId = ? ORDER BY play_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    // Watches only playlist_members, so changes to playlist_table alone, such as a count update,
    // do not rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"playlist_members"}, false, new Callable<List<Members>>() {
      @Override
      public List<Members> call() throws Exception {
        final Cursor _cursor = b1.d_2.t(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfPlayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "play_order");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final List<Members> _result = new ArrayList<Members>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Members _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final int _tmpAudioId;
            _tmpAudioId = _cursor.getInt(_cursorIndexOfAudioId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpArtistId;
            _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
            final int _tmpDateModified;
            _tmpDateModified = _cursor.getInt(_cursorIndexOfDateModified);
            final int _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
            final int _tmpPlayOrder;
            _tmpPlayOrder = _cursor.getInt(_cursorIndexOfPlayOrder);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            _item = new Members(_tmpId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpAudioId,_tmpAlbumId,_tmpData,_tmpDuration,_tmpArtistId,_tmpDateModified,_tmpPlaylistId,_tmpPlayOrder,_tmpYear);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getMemberCount(final int playlistId, final Continuation<? super Integer> $completion) {
    // COUNT(1) counts every row for the playlist. A playlistId with no members gives 0, not an
    // empty result.
    final String _sql = "SELECT COUNT(1) FROM playlist_members WHERE playlistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = b1.d_2.t(__db, _statement);
        try {
          final Integer _result;
          // The isNull check turns a NULL aggregate into null instead of 0. With COUNT(1) the
          // first row is always present and holds a number, so the result is an Integer such as 0
          // or 3.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPlaylist(final Playlist playlist, final Continuation<? super Long> $completion) {
    // The true flag runs the Callable as a write in a transaction. The explicit begin and end
    // calls below wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final d2.f _stmt = __insertAdapterOfPlaylist.acquireStatement();
          long _result;
          try {
            // The bound statement runs, and its return value becomes the Long that the caller gets
            // back.
            __insertAdapterOfPlaylist.bind(_stmt, playlist);
            _result = _stmt.W();
          } finally {
            // The statement goes back to the adapter in finally, so it is returned even when
            // binding or running it throws.
            __insertAdapterOfPlaylist.releaseStatement(_stmt);
          }
          // The transaction is marked successful only after the insert. If the insert throws, the
          // transaction ends in endTransaction without being committed.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertMember(final Members member, final Continuation<? super Long> $completion) {
    // Hands this DAO and the member to InsertMemberCallable, which builds the result that the
    // caller gets back.
    return CoroutinesRoom.execute(__db, true, new InsertMemberCallable(this, member), $completion);
  }

  @Override
  public Object insertMembers(final List<Members> playlists, final Continuation<? super List<Long>> $completion) {
    // The parameter named playlists holds Members rows; the list goes to BatchInsertCallable
    // together with this DAO.
    return CoroutinesRoom.execute(__db, true, new BatchInsertCallable(this, playlists), $completion);
  }

  @Override
  public Object deletePlaylist(final Playlist playlist, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          final d2.f _stmt = __deletionAdapterOfPlaylist.acquireStatement();
          try {
            // DeletePlaylistAdapter binds only the id, so a Playlist with the matching id removes
            // the row whatever its name or count.
            __deletionAdapterOfPlaylist.bind(_stmt, playlist);
            _stmt.m();
          } finally {
            __deletionAdapterOfPlaylist.releaseStatement(_stmt);
          }
          // If binding or running the delete throws, this line is skipped and endTransaction
          // closes the transaction without committing it.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updatePlaylist(final Playlist playlist, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          final d2.f _stmt = __updateAdapterOfPlaylist.acquireStatement();
          try {
            // The update matches by id and rewrites name, count and id. A playlist whose id
            // matches no row changes nothing and raises no error.
            __updateAdapterOfPlaylist.bind(_stmt, playlist);
            _stmt.m();
          } finally {
            __updateAdapterOfPlaylist.releaseStatement(_stmt);
          }
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateMembers(final List<Members> members, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // One statement is acquired for the whole list and rebound for each member, all inside
          // one transaction. Either every update commits, or, if one throws, none do; an empty
          // list commits an empty transaction.
          final d2.f _stmt = __updateAdapterOfMembers.acquireStatement();
          try {
            // Elements are iterated as Object because the adapter's bind takes Object and casts to
            // Members itself.
            for (Object _entity : members) {
              __updateAdapterOfMembers.bind(_stmt, _entity);
              _stmt.m();
            }
          } finally {
            __updateAdapterOfMembers.releaseStatement(_stmt);
          }
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMemberByAudio(final int playlistId, final int audioId,
      final Continuation<? super Integer> $completion) {
    // playlistId and audioId go to IntPairQueryCallable in that order, the same order as the
    // placeholders in DeleteMemberQuery.
    return CoroutinesRoom.execute(__db, true, new IntPairQueryCallable(this, playlistId, audioId), $completion);
  }

  @Override
  public Object syncMemberCount(final int playlistId, final Continuation<? super Unit> $completion) {
    // Takes the same single playlistId as updateMemberCount but runs IntUpdateCallable instead of
    // IdUpdateCallable.
    return CoroutinesRoom.execute(__db, true, new IntUpdateCallable(this, playlistId), $completion);
  }

  @Override
  public Object updateMemberCount(final int playlistId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new IdUpdateCallable(this, playlistId), $completion);
  }

  @Override
  public Object updateCount(final int playlistId, final int newCount,
      final Continuation<? super Unit> $completion) {
    // newCount is passed before playlistId here, which is the order of the placeholders in
    // SetCountQuery: count first, then id.
    return CoroutinesRoom.execute(__db, true, new IntPairUpdateCallable(this, newCount, playlistId), $completion);
  }

  @Override
  public Object getMember(final int playlistId, final int audioId,
      final Continuation<? super Members> $completion) {
    // Looks up a member by the pair (playlistId, audio_id), the same pair DeleteMemberQuery
    // deletes by. With no match the result is null, and with several matches only the first row
    // returned is mapped.
    final String _sql = "SELECT * FROM playlist_members WHERE playlistId = ? AND audio_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    _argIndex = 2;
    // The bind indexes follow the placeholder order, so swapping the two ids would silently search
    // the wrong pair.
    _statement.bindLong(_argIndex, audioId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Members>() {
      @Override
      public Members call() throws Exception {
        final Cursor _cursor = b1.d_2.t(__db, _statement);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
          final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
          final int _cursorIndexOfAudioId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
          final int _cursorIndexOfDateModified = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModified");
          final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfPlayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "play_order");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final Members _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpArtist;
            if (_cursor.isNull(_cursorIndexOfArtist)) {
              _tmpArtist = null;
            } else {
              _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
            }
            final String _tmpAlbum;
            if (_cursor.isNull(_cursorIndexOfAlbum)) {
              _tmpAlbum = null;
            } else {
              _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
            }
            final int _tmpAudioId;
            _tmpAudioId = _cursor.getInt(_cursorIndexOfAudioId);
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final int _tmpArtistId;
            _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
            final int _tmpDateModified;
            _tmpDateModified = _cursor.getInt(_cursorIndexOfDateModified);
            final int _tmpPlaylistId;
            _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
            final int _tmpPlayOrder;
            _tmpPlayOrder = _cursor.getInt(_cursorIndexOfPlayOrder);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            _result = new Members(_tmpId,_tmpTitle,_tmpArtist,_tmpAlbum,_tmpAudioId,_tmpAlbumId,_tmpData,_tmpDuration,_tmpArtistId,_tmpDateModified,_tmpPlaylistId,_tmpPlayOrder,_tmpYear);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
