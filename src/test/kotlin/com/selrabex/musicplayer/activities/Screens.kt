package com.selrabex.musicplayer.activities

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.repository.await
import com.selrabex.musicplayer.R
import host.AudioFileInfo
import host.MediaStoreProvider
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The fragment of type [T] that the navigation host shows. */
inline fun <reified T : Fragment> MainActivity.shown(): T {
    // Runs pending main-looper work first, so a navigation just requested has committed its
    // fragment before the lookup.
    shadowOf(Looper.getMainLooper()).idle()
    return supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_music)!!
        .childFragmentManager.fragments.filterIsInstance<T>().last()
}

/** The recycler [id] in this fragment once it holds [rows] rows, laid out. */
fun Fragment.list(id: Int, rows: Int): RecyclerView {
    val list = requireView().findViewById<RecyclerView>(id)
    // The adapter may fill after the view exists; rows are only bound by the layout below.
    await { list.adapter?.itemCount == rows }
    // An exact 1080 by 1920 pass lays out rows off-screen, so only positions that fit in 1920
    // pixels get view holders.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return list
}

/**
 * Throws for a position not laid out, such as one below the measured height.
 */
fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

/** The device's media store over [music], its files readable by the player and the audio permission granted. */
fun installLibrary(music: File): MediaStoreProvider {
    val store = MediaStoreProvider.install(music)
    AudioFileInfo.registerFolder(music)
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
    return store
}
