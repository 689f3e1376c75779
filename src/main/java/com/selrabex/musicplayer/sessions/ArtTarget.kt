package y3

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.reflect.ParameterizedType

/**
 * Glide's CustomTarget under the short names its subclasses override: c = onResourceReady,
 * h = onLoadFailed, j = onLoadCleared. When the art cannot be loaded (a song without album art),
 * h by default hands a bitmap target a plain bitmap, so the session metadata and the notification
 * are still made; other targets keep what they show.
 */
abstract class d_2<T : Any> : CustomTarget<T>() {
    abstract fun c(resource: T)

    @Suppress("UNCHECKED_CAST")
    open fun h(errorDrawable: Drawable?) {
        val type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.first()
        if (type == Bitmap::class.java)
            c(Bitmap.createBitmap(64, 64, Bitmap.Config.RGB_565).apply { eraseColor(Color.DKGRAY) } as T)
    }

    abstract fun j(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = c(resource)

    override fun onLoadFailed(errorDrawable: Drawable?) = h(errorDrawable)

    override fun onLoadCleared(placeholder: Drawable?) = j(placeholder)
}
