// Host stand-in: the system's service binding. Android creates a bound service and hands its binder
// to the client's ServiceConnection; Robolectric hands over null unless told the binder. This creates
// the service, registers the binder its onBind gives to MediaBrowserCompat's bind intent, and lets
// the app's own uid pass MediaBrowserService's package check.
package host

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Process
import androidx.media.MediaBrowserServiceCompat
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

object ServiceBinding {
    fun <T : Service> register(app: Application, service: Class<T>): ServiceController<T> {
        val controller = Robolectric.buildService(service).create()
        // Unlike Android, onBind runs once here, with this intent, not the client's.
        val binder = controller.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, service), binder)
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName)
        return controller
    }
}
