/*
 * Scales a star up to 1.5 when pressed and back to 1.0 on release through the rating view;
 * returning true consumes every event so the release still arrives.
 */
package app.ui.talking

import android.view.MotionEvent
import android.view.View
import com.welmetra.talking.widget.RatingView

class ScaleTouchListener(
    private val ratingView: RatingView,
    private val index: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> ratingView.animateStar(v, 1.5f, index)
            MotionEvent.ACTION_UP -> ratingView.animateStar(v, 1.0f, index)
        }

        return true
    }
}
