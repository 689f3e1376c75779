/*
 * A Glide target that sets the loaded drawable as the background of the fragment's root view.
 */
package app.lifecycle.args

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Puts the play screen's blurred album art behind its views. */
class PlayScreenBackgroundTarget(private val fragment: Fragment) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // If the fragment has no view, either not yet created or already destroyed, the image is
        // dropped.
        fragment.view?.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // The placeholder, which may be null, replaces the cleared drawable, so the released
        // resource is no longer drawn.
        fragment.view?.background = placeholder
    }
}
