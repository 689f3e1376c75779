// Host stand-in: the system's media-session link (on a device, the media session service that joins
// each MediaSession to its MediaControllers across processes). Robolectric's own link is hollow, so
// transport controls, custom actions, commands, media buttons, metadata and the queue would be lost;
// here each session gets an in-process record that hands controller calls to the session's callback
// and session updates to the registered controller callbacks. Listed in robolectric.properties.
package host;

import android.content.Intent;
import android.content.pm.ParceledListSlice;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.ParcelableListBinder;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;

@Implements(MediaSessionManager.class)
public class ShadowSessionLink extends ShadowMediaSessionManager {

  /**
   * The sessionInfo argument is ignored, so getSessionInfo later answers an empty Bundle instead
   * of it.
   */
  @Implementation
  protected ISession createSession(MediaSession.CallbackStub cbStub, String tag, Bundle sessionInfo) {
    return new SessionRecord(cbStub, tag).session;
  }

  /** The link keeps a session's state and its controllers' callbacks, as the system does. */
  static final class SessionRecord {
    final ISessionCallback cb;
    final String tag;
    final List<ISessionControllerCallback> controllers = new ArrayList<>();
    Object metadata, state, queueTitle, launchIntent;
    Bundle extras;
    long flags;
    int ratingType;
    List<MediaSession.QueueItem> queue;
    final ISession session;
    final ISessionController controller;

    SessionRecord(ISessionCallback cb, String tag) {
      this.cb = cb;
      this.tag = tag;
      this.session = proxy(ISession.class, this::onSession);
      this.controller = proxy(ISessionController.class, this::onController);
    }

    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
      Binder binder = new Binder();
      T t = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
          (p, m, a) -> m.getName().equals("asBinder") ? binder : handler.invoke(p, m, a)));
      binder.attachInterface((android.os.IInterface) t, type.getName());
      return t;
    }

    /**
     * Controller callbacks run at once, on the thread that updated the session, where the system
     * service posts them through its handler.
     */
    private void toControllers(String name, Object arg) throws Exception {
      for (ISessionControllerCallback c : new ArrayList<>(controllers)) {
        switch (name) {
          case "metadata": c.onMetadataChanged((android.media.MediaMetadata) arg); break;
          case "state": c.onPlaybackStateChanged((android.media.session.PlaybackState) arg); break;
          case "queue": c.onQueueChanged(arg == null ? null : new ParceledListSlice<>(queue)); break;
          case "title": c.onQueueTitleChanged((CharSequence) arg); break;
          case "extras": c.onExtrasChanged((Bundle) arg); break;
          case "destroyed": c.onSessionDestroyed(); break;
          default: break;
        }
      }
    }

    private Object onSession(Object p, Method m, Object[] a) throws Exception {
      switch (m.getName()) {
        case "getController": return controller;
        case "setFlags": flags = (Integer) a[0]; return null;
        case "setLaunchPendingIntent": launchIntent = a[0]; return null;
        case "setRatingType": ratingType = (Integer) a[0]; return null;
        case "setMetadata": metadata = a[0]; toControllers("metadata", a[0]); return null;
        case "setPlaybackState": state = a[0]; toControllers("state", a[0]); return null;
        case "resetQueue": queue = null; return null;
        case "getBinderForSetQueue":
          return new ParcelableListBinder<>(MediaSession.QueueItem.class, list -> {
            queue = new ArrayList<>(list);
            try { toControllers("queue", queue); } catch (Exception e) { throw new RuntimeException(e); }
          });
        case "setQueueTitle": queueTitle = a[0]; toControllers("title", a[0]); return null;
        case "setExtras": extras = (Bundle) a[0]; toControllers("extras", a[0]); return null;
        case "sendEvent":
          for (ISessionControllerCallback c : new ArrayList<>(controllers)) c.onEvent((String) a[0], (Bundle) a[1]);
          return null;
        case "destroySession": toControllers("destroyed", null); controllers.clear(); return null;
        default: return null; // setActive, media button receivers, volume: nothing to relay
      }
    }

    private Object onController(Object p, Method m, Object[] a) throws Exception {
      String pkg = a != null && a.length > 0 && a[0] instanceof String ? (String) a[0] : null;
      // Every call is reported as coming from this process, not from the calling app as the system
      // would identify it.
      int pid = Process.myPid(), uid = Process.myUid();
      switch (m.getName()) {
        case "registerCallback": controllers.add((ISessionControllerCallback) a[1]); return null;
        case "unregisterCallback":
          controllers.removeIf(c -> c.asBinder() == ((ISessionControllerCallback) a[0]).asBinder());
          return null;
        case "sendCommand": cb.onCommand(pkg, pid, uid, (String) a[1], (Bundle) a[2], (android.os.ResultReceiver) a[3]); return null;
        case "sendMediaButton":
          cb.onMediaButtonFromController(pkg, pid, uid,
              new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, (android.view.KeyEvent) a[1]));
          return true;
        case "play": cb.onPlay(pkg, pid, uid); return null;
        case "pause": cb.onPause(pkg, pid, uid); return null;
        case "stop": cb.onStop(pkg, pid, uid); return null;
        case "next": cb.onNext(pkg, pid, uid); return null;
        case "previous": cb.onPrevious(pkg, pid, uid); return null;
        case "fastForward": cb.onFastForward(pkg, pid, uid); return null;
        case "rewind": cb.onRewind(pkg, pid, uid); return null;
        case "prepare": cb.onPrepare(pkg, pid, uid); return null;
        case "seekTo": cb.onSeekTo(pkg, pid, uid, (Long) a[1]); return null;
        case "skipToQueueItem": cb.onSkipToTrack(pkg, pid, uid, (Long) a[1]); return null;
        case "sendCustomAction": cb.onCustomAction(pkg, pid, uid, (String) a[1], (Bundle) a[2]); return null;
        case "playFromMediaId": cb.onPlayFromMediaId(pkg, pid, uid, (String) a[1], (Bundle) a[2]); return null;
        case "playFromUri": cb.onPlayFromUri(pkg, pid, uid, (android.net.Uri) a[1], (Bundle) a[2]); return null;
        case "setPlaybackSpeed": cb.onSetPlaybackSpeed(pkg, pid, uid, (Float) a[1]); return null;
        case "getMetadata": return metadata;
        case "getPlaybackState": return state;
        case "getQueue": return queue == null ? null : new ParceledListSlice<>(queue);
        case "getQueueTitle": return queueTitle;
        case "getExtras": return extras;
        case "getFlags": return flags;
        case "getRatingType": return ratingType;
        case "getLaunchPendingIntent": return launchIntent;
        case "getTag": return tag;
        case "getPackageName": return org.robolectric.RuntimeEnvironment.getApplication().getPackageName();
        case "getSessionInfo": return new Bundle();
        default: return null; // volume calls and the rest: no effect here
      }
    }
  }

}
