// Host stand-in, part of the system's media-session link (ShadowSessionLink): MediaController runs
// the framework's own code over that link, instead of Robolectric's shadow that answers metadata,
// state and callbacks from fields a test sets. Listed in robolectric.properties.
package host;

import android.media.session.MediaController;
import org.robolectric.annotation.Implements;

@Implements(MediaController.class)
public class ShadowLinkedController {}
