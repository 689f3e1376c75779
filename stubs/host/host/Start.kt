// The start (README "Start"): the host's part of launching the app, as Android does it, under Robolectric. The app
// (MyApplication) comes from the manifest; the launcher activity is the one the manifest's MAIN/LAUNCHER intent names.
// The media store is the folder -Dmusic.dir (or a generated folder of tagged audio files), the player service the
// manifest names is bound, the audio permission is granted as the user would, and the shown screen is printed (its texts) and saved as a PNG (-Dscreenshot).
package host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val music = System.getProperty("music.dir")?.let(::File)
            ?: TaggedAudio.sampleFolder(Files.createTempDirectory("music").toFile())
        MediaStoreProvider.install(music)
        AudioFileInfo.registerFolder(music)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val browse = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setPackage(app.packageName)
        val player = app.packageManager.queryIntentServices(browse, 0).first().serviceInfo.name
        // The player service is created here before any activity; Android creates it only when a
        // client binds.
        ServiceBinding.register(app, Class.forName(player).asSubclass(Service::class.java))

        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val component = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        launcher.setClassName(component.packageName, component.name).flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val activityClass = Class.forName(component.name).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        println("Music folder: $music")
        println("Screen of ${component.name}:")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("screenshot") ?: "target/screen.png").absoluteFile
        png.parentFile?.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
