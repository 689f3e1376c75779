// Host stand-in: the device's media scanner. MediaScannerConnection.scanFile reads each file again into the media
// store stand-in (when one is installed for the "media" authority) and then answers the caller, as the system scanner
// does, with the path and the file's media store URI (null when it is not indexed). Robolectric's own shadow, which
// this one extends, only records the paths and never answers. Listed in robolectric.properties.
package host;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

@Implements(MediaScannerConnection.class)
public class ShadowHostMediaScanner extends ShadowMediaScannerConnection {
  @Implementation
  protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
      MediaScannerConnection.OnScanCompletedListener callback) {
    ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, callback);
    ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(MediaStore.AUTHORITY);
    ContentProvider provider = client == null ? null : client.getLocalContentProvider();
    if (client != null) client.close();
    for (String path : paths) {
      Uri uri = null;
      if (provider instanceof MediaStoreProvider) {
        ((MediaStoreProvider) provider).scan(new File(path));
        // Only audio is looked up; Android also gives other media URIs.
        try (Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            new String[] {MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.DATA + "=?", new String[] {path}, null)) {
          if (c != null && c.moveToFirst()) uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, c.getLong(0));
        } catch (SecurityException e) {
          // Without the audio permission the caller is told the path only.
        }
      }
      // Unlike Android, answered at once on the caller's thread.
      if (callback != null) callback.onScanCompleted(path, uri);
    }
  }
}
