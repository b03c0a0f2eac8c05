package app.pet.detail

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welmetra.talking.widget.pet.PetLayout

/**
 * Uses the loaded drawable as the background of the pet layout.
 */
class PetBackgroundTarget(private val petLayout: PetLayout) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        petLayout.background = resource
    }

    /**
     * Whatever background is already set stays.
     */
    override fun onLoadCleared(errorDrawable: Drawable?) {
        // no-op
    }
}
