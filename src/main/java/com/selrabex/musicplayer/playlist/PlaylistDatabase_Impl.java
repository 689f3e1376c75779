/*
 * Gives Room a concrete playlist database backed by two tables, `playlist_table` and
 * `playlist_members`. `createOpenHelper` wraps a delegate that creates, drops, opens and validates
 * the schema, and stores an identity hash in `room_master_table`. `onOpen` records the opened
 * database and starts the invalidation tracker for the same two tables before any callback runs.
 * `clearAllTables` empties both tables in one transaction, then checkpoints and vacuums.
 * `getPlaylistDao` lazily builds one DAO that all threads share.
 */
package com.selrabex.musicplayer.playlist;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomOpenHelper;

import app.playlist.dao.PlaylistDao;
import app.playlist.dao.PlaylistDaoImpl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlaylistDatabase_Impl extends PlaylistDatabase {
   /**
    * Null until the first `getPlaylistDao` call. It is volatile so the unlocked read there sees a
    * fully assigned instance.
    */
   public volatile PlaylistDaoImpl playlistDao;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Both maps are empty because this schema has no FTS shadow tables and no views. The table
      // names passed after them must match the tables created below, or observers are not notified
      // of their changes.
      HashMap shadowTables = new HashMap(0);
      HashMap viewTables = new HashMap(0);
      return new InvalidationTracker(this, shadowTables, viewTables, "playlist_table", "playlist_members");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
      // The delegate declares schema version 1. The first hash string passed after it must equal
      // the value inserted into `room_master_table` in `createAllTables`.
      RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase db) {
            // `id` is declared NOT NULL here, which is why validation marks it not-null. The
            // unique index on `name` means a second playlist with an existing name conflicts on
            // insert.
            db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_table` (`name` TEXT NOT NULL, `count` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_playlist_table_name` ON `playlist_table` (`name`)");
            // Here `id` lacks NOT NULL, so validation expects it nullable. The unique index on
            // (`playlistId`, `audio_id`) lets one track appear once per playlist but in any number
            // of playlists.
            db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_members` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `album` TEXT NOT NULL, `audio_id` INTEGER NOT NULL, `albumId` TEXT NOT NULL, `data` TEXT NOT NULL, `duration` INTEGER NOT NULL, `artistId` INTEGER NOT NULL, `dateModified` INTEGER NOT NULL, `playlistId` INTEGER NOT NULL, `play_order` INTEGER NOT NULL, `year` INTEGER NOT NULL)");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_playlist_members_playlistId_audio_id` ON `playlist_members` (`playlistId`, `audio_id`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on the fixed key 42 keeps exactly one hash row, even if this runs
            // again.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0be25f7ccc5d3121fe4146893aa384c2')");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase db) {
            // Only the two data tables are dropped. `room_master_table` is left in place.
            db.execSQL("DROP TABLE IF EXISTS `playlist_table`");
            db.execSQL("DROP TABLE IF EXISTS `playlist_members`");
            PlaylistDatabase_Impl database = PlaylistDatabase_Impl.this;
            List callbacks = database.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();

               // the callbacks do no work here, only their null check is left
               for(int i = 0; i < size; ++i) {
                  database.mCallbacks.get(i).getClass();
               }
            }

         }

         @Override
         public final void onCreate(SupportSQLiteDatabase db) {
            PlaylistDatabase_Impl database = PlaylistDatabase_Impl.this;
            List callbacks = database.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  database.mCallbacks.get(i).getClass();
               }
            }

         }

         @Override
         public final void onOpen(SupportSQLiteDatabase db) {
            // The database is stored and the tracker initialized before callbacks run, so a
            // callback's `onOpen` sees a ready database.
            PlaylistDatabase_Impl.this.mDatabase = db;
            PlaylistDatabase_Impl.this.internalInitInvalidationTracker(db);
            List callbacks = PlaylistDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();

               for(int i = 0; i < size; ++i) {
                  PlaylistDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
               }
            }

         }

         @Override
         public final void onPostMigrate(SupportSQLiteDatabase db) {
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes FTS sync triggers before a migration changes tables.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Each `Column` gives the name, the SQL type, not-null, the primary-key position (0
            // for none, 1 for `id`), the default and the origin. These must mirror the CREATE
            // statements exactly, or validation fails.
            HashMap playlistColumns = new HashMap(3);
            playlistColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
            playlistColumns.put("count", new TableInfo.Column("count", "INTEGER", true, 0, (String)null, 1));
            playlistColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
            HashSet playlistForeignKeys = new HashSet(0);
            HashSet playlistIndices = new HashSet(1);
            playlistIndices.add(new TableInfo.Index("index_playlist_table_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
            TableInfo expected = new TableInfo("playlist_table", playlistColumns, playlistForeignKeys, playlistIndices);
            TableInfo existing = TableInfo.read(db, "playlist_table");
            // `TableInfo` equality compares columns, foreign keys and indices. The message puts
            // expected before found so a mismatch can be read side by side.
            if (!expected.equals(existing)) {
               StringBuilder message = new StringBuilder("playlist_table(com.selrabex.musicplayer.playlist.Playlist).\n Expected:\n");
               message.append(expected);
               message.append("\n Found:\n");
               message.append(existing);
               return new RoomOpenHelper.ValidationResult(false, message.toString());
            } else {
               // Reached only when `playlist_table` matched, so the first mismatching table is the
               // only one reported.
               HashMap memberColumns = new HashMap(13);
               // `notNull` is false to mirror the missing NOT NULL on this `id` in the CREATE
               // statement.
               memberColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String)null, 1));
               memberColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String)null, 1));
               memberColumns.put("artist", new TableInfo.Column("artist", "TEXT", true, 0, (String)null, 1));
               memberColumns.put("album", new TableInfo.Column("album", "TEXT", true, 0, (String)null, 1));
               memberColumns.put("audio_id", new TableInfo.Column("audio_id", "INTEGER", true, 0, (String)null, 1));
               memberColumns.put("albumId", new TableInfo.Column("albumId", "TEXT", true, 0, (String)null, 1));
               memberColumns.put("data", new TableInfo.Column("data", "TEXT", true, 0, (String)null, 1));
               memberColumns.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, (String)null, 1));
               memberColumns.put("artistId", new TableInfo.Column("artistId", "INTEGER", true, 0, (String)null, 1));
               memberColumns.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", true, 0, (String)null, 1));
               memberColumns.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, (String)null, 1));
               memberColumns.put("play_order", new TableInfo.Column("play_order", "INTEGER", true, 0, (String)null, 1));
               memberColumns.put("year", new TableInfo.Column("year", "INTEGER", true, 0, (String)null, 1));
               HashSet memberForeignKeys = new HashSet(0);
               HashSet memberIndices = new HashSet(1);
               memberIndices.add(new TableInfo.Index("index_playlist_members_playlistId_audio_id", true, Arrays.asList("playlistId", "audio_id"), Arrays.asList("ASC", "ASC")));
               TableInfo expectedMembers = new TableInfo("playlist_members", memberColumns, memberForeignKeys, memberIndices);
               existing = TableInfo.read(db, "playlist_members");
               if (!expectedMembers.equals(existing)) {
                  StringBuilder message = new StringBuilder("playlist_members(com.selrabex.musicplayer.playlist.Members).\n Expected:\n");
                  message.append(expectedMembers);
                  message.append("\n Found:\n");
                  message.append(existing);
                  return new RoomOpenHelper.ValidationResult(false, message.toString());
               } else {
                  // Success carries a null message.
                  return new RoomOpenHelper.ValidationResult(true, (String)null);
               }
            }
         }
      }, "0be25f7ccc5d3121fe4146893aa384c2", "2119bfef8be0960346165912559ebde7");
      Context context = config.context;
      Intrinsics.checkNotNullParameter(context, "context");
      // The `RoomOpenHelper` is passed as the callback, so the factory's helper drives create,
      // open and migrate through the delegate above.
      SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
      return config.sqliteOpenHelperFactory.create(configuration);
   }

   @Override
   public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      // No auto-migrations exist, so an empty list is returned.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      // No auto-migration needs a spec class.
      return new HashSet<>();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap converters = new HashMap();
      // The playlist DAO needs no type converters, so its list is empty.
      converters.put(PlaylistDao.class, Collections.emptyList());
      return converters;
   }

   @Override
   public void clearAllTables() {
      // Fails on the main thread before any work is done.
      super.assertNotMainThread();
      SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
      try {
         // Both deletes share one transaction, so either both tables are emptied or, on failure,
         // neither is.
         super.beginTransaction();
         db.execSQL("DELETE FROM `playlist_table`");
         db.execSQL("DELETE FROM `playlist_members`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs in `finally`, so it happens even when a delete throws. A full checkpoint flushes
         // the write-ahead log into the main file before VACUUM compacts it.
         db.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction. If the caller already holds an outer one,
         // `endTransaction` leaves it open and compaction is skipped.
         if (!db.inTransaction()) {
            db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public final PlaylistDao getPlaylistDao() {
      // Fast path: once the DAO exists, no lock is taken.
      if (this.playlistDao != null) {
         return this.playlistDao;
      }
      synchronized (this) {
         // Checked again under the lock, because another thread may have created the DAO while
         // this one waited. This keeps a single instance.
         if (this.playlistDao == null) {
            this.playlistDao = new PlaylistDaoImpl(this);
         }
         return this.playlistDao;
      }
   }
}
