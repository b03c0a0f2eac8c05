package app.pet.state

import android.content.Context
import android.graphics.Canvas
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import app.behavior.first.SpecialBehavior
import app.behavior.idle.IdleBehavior
import app.behavior.second.Special2Behavior
import app.overlay.OverlayManager
import behavior.PetBehavior
import com.welmetra.talking.data.entity.ActivePet
import java.util.Random

/**
 * The pet sprite: a PetAnimator ticked on its own thread, drawn frame by frame (mirrored when the
 * animator says so), dragged and flung through PetGestureListener.
 */
class PetView(context: Context, pet: ActivePet, info: PetInfo, metrics: ScreenMetrics) : View(context) {

    interface Listener {
        fun onSingleTap()
        fun onPositionChanged(petID: Int, x: Int, y: Int)
    }

    /**
     * Overlay pets take the screen as bounds, half of its height while OverlayManager.halfSize is
     * on.
     */
    constructor(context: Context, pet: ActivePet, info: PetInfo, listener: Listener) :
        this(context, pet, info, ScreenMetrics(context, OverlayManager.halfSize)) {
        this.listener = listener
    }

    val animator = PetAnimator(info.kind)
    val scroller = OverScroller(context)
    var bounds: ScreenMetrics? = metrics
    var listener: Listener? = null
    val petID: Int = pet.petID
    val type: String? = pet.type
    var active = true
    var isMoving = false
    private val gestureDetector = GestureDetector(context, PetGestureListener(this))

    val currentBehavior: PetBehavior?
        get() = animator.behavior

    init {
        animator.config = info
        animator.baseBounds = metrics
        animator.zoom = pet.size
        animator.scale = pet.speed
        // Kind 4 plays the special animation named by the label; every other kind starts idle.
        animator.behavior = when {
            info.kind == 4 && info.label == "special" -> SpecialBehavior(info)
            info.kind == 4 -> Special2Behavior(info)
            else -> IdleBehavior(Random().nextInt(2) + 1, info)
        }
        // Starts at the bottom centre of its bounds.
        animator.offsetX = ((metrics.width - animator.getScaledWidth()) / 2).toInt()
        animator.offsetY = (metrics.height - animator.getScaledHeight()).toInt()
        animator.renderThread = animator.AnimationThread().also { it.start() }
    }

    fun getScaleWidth(): Double = animator.getScaledWidth()

    fun getScaleHeight(): Double = animator.getScaledHeight()

    override fun getX(): Float = animator.offsetX.toFloat()

    override fun getY(): Float = animator.offsetY.toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mirrored: Boolean
        val bitmap = synchronized(animator) {
            mirrored = animator.mirrored
            animator.getCurrentBitmap()
        }
        if (bitmap != null) {
            canvas.save()
            if (mirrored) canvas.scale(-1f, 1f, width / 2f, height / 2f)
            canvas.drawBitmap(bitmap, 0f, 0f, null)
            canvas.restore()
        }
        if (active) postInvalidateDelayed(16L)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            animator.dragging = false
        }
        return true
    }

    /**
     * Moves the pet along a running fling; when the fling ends the animator leaves its fling
     * behavior.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            animator.clampOffsetX(scroller.currX)
            animator.clampOffsetY(scroller.currY)
            listener?.onPositionChanged(petID, animator.offsetX, animator.offsetY)
            postInvalidateOnAnimation()
        } else if (animator.flinging) {
            animator.flinging = false
        }
    }
}
