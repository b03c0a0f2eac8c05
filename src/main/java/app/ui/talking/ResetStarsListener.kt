/*
 * Animation listener that, when an animation ends, sets every star of the rating view back to the
 * ic_star drawable.
 */
package app.ui.talking

import android.view.animation.Animation
import android.widget.ImageView
import com.welmetra.talking.R
import com.welmetra.talking.widget.RatingView

class ResetStarsListener(private val rating: RatingView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        // The first starCount children must be ImageViews, or the cast throws.
        for (i in 0 until rating.starCount) {
            (rating.getChildAt(i) as ImageView).setImageResource(R.drawable.ic_star)
        }
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
