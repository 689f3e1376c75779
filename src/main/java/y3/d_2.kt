package y3

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's CustomTarget under the short names its subclasses override: c = onResourceReady,
 * h = onLoadFailed, j = onLoadCleared.
 */
abstract class d_2<T : Any> : CustomTarget<T>() {
    abstract fun c(resource: T)

    open fun h(errorDrawable: Drawable?) {}

    abstract fun j(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = c(resource)

    override fun onLoadFailed(errorDrawable: Drawable?) = h(errorDrawable)

    override fun onLoadCleared(placeholder: Drawable?) = j(placeholder)
}
