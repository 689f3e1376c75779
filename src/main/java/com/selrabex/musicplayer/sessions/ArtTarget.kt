package com.selrabex.musicplayer.sessions

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.reflect.ParameterizedType

/**
 * Glide's CustomTarget for album art, whose subclasses take the loaded resource without the
 * transition. When the art cannot be loaded (a song without album art), onLoadFailed by default
 * hands a bitmap target a plain bitmap, so the session metadata and the notification are still
 * made; other targets keep what they show.
 */
abstract class ArtTarget<T : Any> : CustomTarget<T>() {
    abstract fun onResourceReady(resource: T)

    @Suppress("UNCHECKED_CAST")
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The type argument is read from the direct superclass declaration. A class that is not a
        // direct ArtTarget<Bitmap> subclass gives null here and receives nothing on failure.
        val type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.first()
        if (type == Bitmap::class.java)
            // The failure bitmap is 64 by 64, dark grey, without alpha (RGB_565).
            onResourceReady(Bitmap.createBitmap(64, 64, Bitmap.Config.RGB_565).apply { eraseColor(Color.DKGRAY) } as T)
    }

    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onResourceReady(resource)
}
