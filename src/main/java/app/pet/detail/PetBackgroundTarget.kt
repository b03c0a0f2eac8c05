package app.pet.detail

import android.graphics.drawable.Drawable
import app.image.ImageTarget
import com.welmetra.talking.widget.pet.PetLayout

/**
 * Uses the loaded drawable as the background of the pet layout.
 */
class PetBackgroundTarget(private val petLayout: PetLayout) : ImageTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable?) {
        // A null resource clears the layout's background.
        petLayout.background = resource
    }

    /**
     * Whatever background is already set stays.
     */
    override fun onLoadCleared(errorDrawable: Drawable?) {
        // no-op
    }
}
