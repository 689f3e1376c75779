/*
 * Static helpers for song actions: checking the system-settings write permission, showing a
 * feedback dialog, reading tracks and album dates from the MediaStore external audio table,
 * formatting durations, setting a ringtone and sharing files. Queries close their cursors before
 * returning. Sharing turns file paths into content URIs through a FileProvider whose authority is
 * the package name plus ".provider", and grants read access on them.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.selrabex.musicplayer.R;
import com.selrabex.musicplayer.customclass.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class SongActions {

    /**
     * Returns true below API 23, or when Settings.System.canWrite allows it. Otherwise it shows an
     * alert whose OK button uses WriteSettingsClickListener and returns false at once, without
     * waiting for the user's answer.
     */
    public static boolean checkWriteSettings(Context activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(activity)) {
                return true;
            } else {
                // The ContextThemeWrapper gives the dialog the AppCompat light alert theme,
                // whatever theme the passed context has.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        new ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_Dialog_Alert));
                builder.setTitle("Apply permission");
                builder.setMessage("It is necessary to allow WRITE_SETTING permission to setting the default ringtone. Do you want to allow ? ");
                builder.setPositiveButton(android.R.string.ok, new WriteSettingsClickListener(activity));
                builder.setNegativeButton(android.R.string.cancel, null);
                AlertDialog dialog = builder.create();
                dialog.show();
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Shows a single-choice list from feedback_array with the first item preselected. OK is
     * handled by a FeedbackEmailListener built with the activity.
     */
    public static void showFeedbackDialog(FragmentActivity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.give_feedback);
        builder.setSingleChoiceItems(R.array.feedback_array, 0, new EmptyDialogClickListener());
        builder.setPositiveButton(android.R.string.ok, new FeedbackEmailListener(activity));
        builder.setNegativeButton(android.R.string.cancel, new NoOpClickListener());
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Get the date modified value of the album's first track.
     */
    @SuppressLint("Range")
    public static long getAlbumDateModified(Context context, long albumId) {
        ContentResolver resolver = context.getContentResolver();
        String selection = MediaStore.Audio.Media.ALBUM_ID + "=?";
        String[] selectionArgs = { String.valueOf(albumId) };

        // Only DATE_MODIFIED, at projection index 1, is read. Rows are sorted by TRACK, so the
        // first row has the lowest track value.
        Cursor cursor = resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {
                        MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DATE_MODIFIED
                },
                selection,
                selectionArgs,
                MediaStore.Audio.Media.TRACK);

        // This stays 0 when the query returns null or the album has no rows.
        long dateModified = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                dateModified = cursor.getLong(1);
            }
            cursor.close();
        }
        return dateModified;
    }

    @SuppressLint("Range")
    public static Song getSongById(Context context, String songId) {
        ContentResolver resolver = context.getContentResolver();
        String selection = MediaStore.Audio.Media._ID + "=?";
        String[] selectionArgs = { String.valueOf(songId) };

        Cursor cursor = resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                selection,
                selectionArgs,
                null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            // Columns are found by name because a null projection returns all columns.
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            long albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID));
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            String artist = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST));
            // Null artist and album names become empty strings. Title and path are passed on as
            // stored.
            if (artist == null) artist = "";
            long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
            long artistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID));
            String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM));
            if (albumName == null) albumName = "";
            long dateModified = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED));
            int year = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.YEAR));

            cursor.close();

            return new Song(id, albumId, title, albumName, artist, path, duration, dateModified, year);
        }

        if (cursor != null) {
            cursor.close();
        }

        return null;
    }

    /**
     * Format a duration in milliseconds to a string representation in hours,
     * minutes and seconds.
     */
    public static String formatDuration(long duration) {
        // Example: 3725000 ms gives 1 hour, a remainder of 125000, then 2 minutes and 5 seconds,
        // so the result is "1:2:05". Only seconds are zero-padded, and hours appear only when
        // nonzero, so 65000 gives "1:05".
        int hours = (int) (duration / 3600000);
        // The cast happens before the division. The remainder is below 3600000, so it fits in an
        // int.
        int minutes = (int) (duration % 3600000) / 60000;
        int seconds = (int) ((duration % 3600000) % 60000 / 1000);
        return (hours > 0 ? hours + ":" : "") + minutes + ":" + (seconds < 10 ? "0" + seconds : "" + seconds);
    }

    /**
     * Flags the song as ringtone and alarm in MediaStore, makes it the default phone ringtone and
     * shows a toast. Paths ending in .mp4 return silently. Setting the default ringtone needs the
     * permission that checkWriteSettings checks.
     */
    public static void setAsRingtone(Context activity, Song song) {
        String path = song.getPath();
        if (path != null && path.endsWith(".mp4")) return;

        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(path);
        activity.getContentResolver().update(contentUri, values, MediaStore.Audio.Media._ID + "=?",
                new String[]{String.valueOf(song.getId())});
        activity.getContentResolver().notifyChange(Uri.parse("content://media"), null);

        // The ringtone URI is the path-derived content URI with the song id appended. For id 42
        // that ends in /42.
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE,
                Uri.withAppendedPath(contentUri, String.valueOf(song.getId())));

        Toast.makeText(activity, R.string.toast_ringtone, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a single-file ACTION_SEND intent but does not launch it. The METADATA_KEY_MEDIA_URI
     * string is used as a file path, not parsed as a URI, so it must lie under a root the
     * FileProvider exposes, or getUriForFile throws IllegalArgumentException.
     */
    public static Intent createShareIntent(FragmentActivity activity, MediaMetadataCompat meta) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");

        String authority = activity.getApplicationContext().getPackageName() + ".provider";
        File file = new File(meta.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
        Uri fileUri = FileProvider.getUriForFile(
                activity,
                authority,
                file
        );

        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the provider URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        return shareIntent;
    }

    /**
     * Shares all songs that have a path in one ACTION_SEND_MULTIPLE intent shown through a
     * chooser. An empty list does nothing, and songs with a null path are skipped.
     */
    public static void shareSongs(Context activity, ArrayList<Song> songList) {
        if (!songList.isEmpty()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("audio/*");

            ArrayList<Uri> fileUriList = new ArrayList<>();
            Iterator<Song> iterator = songList.iterator();

            while (iterator.hasNext()) {
                Song song = iterator.next();
                if (song.getPath() != null) {
                    String authority = activity.getApplicationContext().getPackageName() + ".provider";
                    File file = new File(song.getPath());
                    Uri fileUri;
                    fileUri = FileProvider.getUriForFile(
                            activity,
                            authority,
                            file
                    );

                    fileUriList.add(fileUri);
                }
            }

            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUriList);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            activity.startActivity(
                    Intent.createChooser(
                            shareIntent,
                            activity.getString(R.string.share_sound_file)
                    )
            );
        }
    }
}
