/*
 * Turns touch gestures on a PetView into animator state. onDown records the animator's offsets.
 * onScroll moves the pet from that record by the raw finger travel and sets dragging. onFling sets
 * the fling state and starts the view's scroller. Single taps go to the view's listener, and
 * double taps are consumed with no action.
 */
package app.pet.state

import android.view.GestureDetector
import android.view.MotionEvent

class PetGestureListener(val petView: PetView) : GestureDetector.SimpleOnGestureListener() {
    var downX = 0
    var downY = 0

    override fun onDown(e: MotionEvent): Boolean {
        val animator: PetAnimator = petView.animator ?: return false
        // Taken before any scroll, so drag offsets count from where the pet stood when the finger
        // went down, not from the touch point.
        downX = animator.offsetX
        downY = animator.offsetY
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        petView.listener?.onSingleTap()
        return super.onSingleTapConfirmed(e)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        val vx = velocityX.toInt()
        val vy = velocityY.toInt()
        val animator: PetAnimator = petView.animator
        // Kind 5, or no config, is not marked as flinging, so update never switches it to a
        // TargetedBehavior.
        if ((animator.config?.kind ?: 5) != 5) {
            animator.flingVelocityX = vx
            animator.flinging = true
        }
        // The fling may overshoot the bounds by 100 px on every side. x runs from bounds.left,
        // and y from bounds.top.
        petView.scroller.fling(
            animator.offsetX,
            animator.offsetY,
            vx,
            vy,
            petView.bounds!!.left - 100,
            petView.bounds!!.width + 100,
            petView.bounds!!.top - 100,
            petView.bounds!!.height + 100
        )
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        if (e2 != null && e1 != null) {
            val animator: PetAnimator = petView.animator
            // Kind 5, or no config, follows the finger freely and may leave the bounds. Other
            // kinds are clamped, and the clamp methods store the result in the animator.
            if ((animator.config?.kind ?: 5) == 5) {
                animator.offsetX = downX + (e2.rawX - e1.rawX).toInt()
                animator.offsetY = downY + (e2.rawY - e1.rawY).toInt()
                animator.dragging = true
            } else {
                animator.clampOffsetX(downX + (e2.rawX - e1.rawX).toInt())
                animator.clampOffsetY(downY + (e2.rawY - e1.rawY).toInt())
                animator.dragging = true
            }
            // Reports the stored offsets; for clamped kinds these may differ from the finger
            // position.
            petView.listener?.onPositionChanged(petView.petID, animator.offsetX, animator.offsetY)
        }

        return false
    }
}
