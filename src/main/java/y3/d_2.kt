package y3

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target of the session and notification art: c() takes the loaded resource, j() the
 * cleared placeholder. When the art cannot be loaded (a song without album art), c() gets a plain
 * bitmap, so the metadata and the notification are still made.
 */
abstract class d_2<T : Any> : CustomTarget<T>() {
    abstract fun c(resource: T)

    abstract fun j(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = c(resource)

    override fun onLoadCleared(placeholder: Drawable?) = j(placeholder)

    @Suppress("UNCHECKED_CAST")
    override fun onLoadFailed(errorDrawable: Drawable?) =
        c(Bitmap.createBitmap(64, 64, Bitmap.Config.RGB_565).apply { eraseColor(Color.DKGRAY) } as T)
}
