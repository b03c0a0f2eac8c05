/*
 * Moves one pet and steps through its animation frames on a fixed tick. AnimationThread calls
 * update about every 16 ms while holding the animator's lock. Each update rebuilds the padded
 * bounds from baseBounds and may swap the behavior because of a drag or fling. It then moves
 * offsetX and offsetY by the current frame's dx and dy times scale, within the bounds. Last, it
 * advances frameTicks, frameIndex and loopCount and picks the next behavior. getCurrentBitmap
 * reads that behavior's current frame and loads a bitmap on a cache miss. baseBounds, config and
 * behavior must be set first, because update and getCurrentBitmap dereference them with !!.
 */
package app.pet.state

import android.graphics.Bitmap
import app.overlay.BitmapCache
import app.overlay.BitmapLoader
import app.behavior.idle.IdleBehavior
import behavior.PetBehavior
import behavior.step.SingleStepBehavior
import behavior.step.StepBehavior
import behavior.TargetedBehavior
import behavior.WanderBehavior
import java.lang.ref.WeakReference

class PetAnimator(kind: Int) {
    /**
     * Values are weak references, so a cached bitmap can vanish once nothing else holds it;
     * getCurrentBitmap then treats the entry as a miss.
     */
    val cache = BitmapCache()
    /**
     * When false, update returns at once, which freezes both position and frame.
     */
    var active = true

    /**
     * Non-zero only for type 1. update uses it to lower the top and left limits and raise the
     * width limit, leaving the height limit as it is.
     */
    var padding = 0
    var offsetX = 0
    var offsetY = 0
    var dragging = false
    var flinging = false
    /**
     * Horizontal fling speed, passed to a new TargetedBehavior while flinging is set.
     */
    var flingVelocityX = 0
    /**
     * Scales the 256 px sprite, both in the clamping below and in the bitmap that BitmapLoader
     * loads.
     */
    var zoom = 1.0

    val type = kind
    /**
     * update rebuilds bounds from baseBounds on every tick, so a write to bounds lasts only until
     * the next update.
     */
    var bounds: ScreenMetrics? = null
    var baseBounds: ScreenMetrics? = null
    /**
     * Multiplies each frame's dx and dy; at 0.0 the pet never moves.
     */
    var scale = 0.0
    var renderThread: AnimationThread? = null
    var config: PetInfo? = null
    var behavior: PetBehavior? = null

    /**
     * Volatile so that a thread reading it without the lock sees each value update writes.
     */
    @Volatile
    var mirrored = false

    /**
     * Width and height are both 256 * zoom, so the clamps below may use either one.
     */
    fun getScaledWidth(): Double {
        return 256 * zoom
    }

    fun getScaledHeight(): Double {
        return 256 * zoom
    }

    /**
     * Stores and returns offset clamped to [bounds.left, bounds.width - size]. With width 1080
     * and zoom 1.0 the upper limit is 824. Needs bounds set.
     */
    fun clampOffsetX(offset: Int): Int {
        return when {
            // The lower limit is checked first, so when width - size is below left the result is
            // left. clampOffsetY instead checks its upper limit first.
            offset < bounds!!.left -> {
                this.offsetX = bounds!!.left
                this.offsetX
            }

            offset > bounds!!.width - getScaledHeight() -> {
                this.offsetX = bounds!!.width - getScaledHeight().toInt()
                this.offsetX
            }

            else -> {
                this.offsetX = offset
                this.offsetX
            }
        }
    }

    /**
     * Same for y, clamped to [bounds.top, bounds.height - size]. Needs bounds set.
     */
    fun clampOffsetY(offset: Int): Int {
        return when {
            // The upper limit comes first here, so when the area is shorter than the sprite, y is
            // pinned to height - size even if that is above top.
            offset > bounds!!.height - getScaledWidth() -> {
                this.offsetY = bounds!!.height - getScaledWidth().toInt()
                this.offsetY
            }

            offset < bounds!!.top -> {
                this.offsetY = bounds!!.top
                this.offsetY
            }

            else -> {
                this.offsetY = offset
                this.offsetY
            }
        }
    }

    /**
     * The key joins the action name and the frame number (getCurrentFrameNo returns the
     * frame's number). Null when there are no frames or loading fails.
     */
    fun getCurrentBitmap(): Bitmap? {
        val behavior = behavior!!
        val frames = behavior.getFrames()
        if (frames.isEmpty()) return null

        // frameIndex must lie within frames; update keeps it there by resetting it to 0 when a
        // pass ends.
        val frame = frames[behavior.frameIndex]
        val key = "${frame.action}${behavior.getCurrentFrameNo()}"
        // A hit needs both the entry and a live bitmap behind it; a cleared weak reference falls
        // through to a reload.
        var bitmap = cache.lruCache.get(key)?.get()

        if (bitmap == null) {
            bitmap = BitmapLoader.load(zoom, behavior.petConfig.petId, frame.action, behavior.getCurrentFrameNo())
            if (bitmap != null) {
                cache.lruCache.put(key, WeakReference(bitmap))
            }
        }

        return cache.lruCache.get(key)?.get()
    }

    fun update() {
        if (!active) return

        // A quarter of the sprite size: at zoom 1.0 a type-1 pet gets 256 / 4 = 64 px.
        padding = if (type == 1) getScaledHeight().toInt() / 4 else 0
        // With padding 64, the sprite may stand 64 px past the top, left and right limits of
        // baseBounds, but not past the bottom.
        bounds = ScreenMetrics(
            baseBounds!!.top - padding,
            baseBounds!!.height,
            baseBounds!!.left - padding,
            baseBounds!!.width + padding
        )

        var pet = config!!
        var currentBehavior: PetBehavior? = behavior

        // Kind 4 skips behavior switching and movement; only mirroring and frame stepping run for
        // it.
        if (pet.kind != 4) {
            // Dragging wins over flinging. A behavior that already has the needed type is kept, so
            // it is not restarted on every tick of the gesture.
            if (dragging) {
                currentBehavior = if (currentBehavior !is WanderBehavior) {
                    WanderBehavior(pet)
                } else {
                    currentBehavior
                }
            } else if (flinging) {
                currentBehavior = if (currentBehavior !is TargetedBehavior) {
                    TargetedBehavior(flingVelocityX, pet)
                } else {
                    currentBehavior
                }
            } else {
                // Outside a gesture, any WanderBehavior or TargetedBehavior is replaced on this
                // tick by its own createNextBehavior.
                currentBehavior = when (currentBehavior) {
                    is WanderBehavior -> currentBehavior.createNextBehavior()
                    is TargetedBehavior -> currentBehavior.createNextBehavior()
                    else -> currentBehavior
                }
            }

            // The flags use the padded bounds and the offsets from before this tick's step.
            val atTop = offsetY <= bounds!!.top
            val atBottom = offsetY + getScaledWidth() >= bounds!!.height
            val atLeft = offsetX <= bounds!!.left
            val atRight = offsetX + getScaledHeight() >= bounds!!.width
            currentBehavior!!.setFlags(atTop, atBottom, atLeft, atRight)

            // The current frame's dx and dy, multiplied by scale, give this tick's x
            // and y step.
            val stepX = if (currentBehavior.getFrames().isEmpty()) 0.0
            else currentBehavior.getFrames()[currentBehavior.frameIndex].dx.toDouble()

            val stepY = if (currentBehavior.getFrames().isEmpty()) 0.0
            else currentBehavior.getFrames()[currentBehavior.frameIndex].dy.toDouble()

            // The step is cut toward zero: dx 3 with scale 0.5 moves 1 px, and dx 1 with scale 0.5
            // moves nothing.
            clampOffsetX(offsetX + (stepX * scale).toInt())
            clampOffsetY(offsetY + (stepY * scale).toInt())
        }

        // Kind 4 shows the opposite of the behavior's own mirroring.
        mirrored = if (pet.kind == 4) !currentBehavior!!.isMirrored() else currentBehavior!!.isMirrored()

        behavior = currentBehavior
        // frameTicks counts ticks on the current frame, which holds while frameTicks is at most
        // its style. With style 2, a frame entered at index 0 lasts three ticks, about 48 ms.
        currentBehavior!!.frameTicks++
        val emptyFrames = currentBehavior.getFrames().isEmpty()

        var nextBehavior: PetBehavior?

        if (!emptyFrames) {
            // frameTicks was raised just above, so this test fails on the first tick where the
            // count exceeds duration. That tick then resets the count to 0 and advances the frame.
            val stillInFrame = currentBehavior.frameTicks <= currentBehavior.getFrames()[currentBehavior.frameIndex].duration
            when {
                // A behavior that reached an edge is replaced on every tick.
                currentBehavior.edgeReached -> {
                    nextBehavior = currentBehavior.createNextBehavior()
                }

                // With loopLimit 0, the frames play through once. Then a repeating behavior
                // hands over, and any other restarts at frame 0.
                currentBehavior.loopLimit == 0 -> {
                    if (!stillInFrame) {
                        // frameIndex only moves on when a next frame exists, so in this branch it
                        // never passes the last frame.
                        if (currentBehavior.frameIndex + 1 >= currentBehavior.getFrames().size) {
                            val isRepeating = currentBehavior.isRepeating
                            currentBehavior.frameIndex = 0
                            currentBehavior.frameTicks = 0

                            nextBehavior = if (isRepeating) {
                                currentBehavior.createNextBehavior()
                            } else {
                                currentBehavior
                            }
                        } else {
                            currentBehavior.frameTicks = 0
                            currentBehavior.frameIndex++
                            nextBehavior = currentBehavior
                        }
                    } else {
                        nextBehavior = currentBehavior
                    }
                }

                // Otherwise loopLimit counts passes. With 3, getNextBehavior (or a fresh
                // behavior) takes over after three full passes.
                !stillInFrame -> {
                    currentBehavior.frameTicks = 0
                    currentBehavior.frameIndex++

                    nextBehavior = if (currentBehavior.frameIndex >= currentBehavior.getFrames().size) {
                        currentBehavior.frameIndex = 0
                        currentBehavior.loopCount++

                        if (currentBehavior.loopCount >= currentBehavior.loopLimit) {
                            currentBehavior.getNextBehavior() ?: currentBehavior.createNextBehavior()
                        } else {
                            currentBehavior
                        }
                    } else {
                        currentBehavior
                    }
                }

                else -> {
                    // Still within the frame's duration, so nothing changes this tick.
                    nextBehavior = currentBehavior
                }
            }
        } else {
            // A behavior with no frames cannot play, so it is replaced at once. An IdleBehavior
            // with direction 1 leads to SingleStepBehavior, and any other direction to
            // StepBehavior.
            currentBehavior.frameIndex = 0
            currentBehavior.frameTicks = 0

            nextBehavior = when (currentBehavior) {
                is IdleBehavior -> {
                    val direction = currentBehavior.direction
                    val config = currentBehavior.petConfig
                    when (direction) {
                        1 -> SingleStepBehavior(config)
                        else -> StepBehavior(config)
                    }
                }

                else -> {
                    currentBehavior.createNextBehavior()
                }
            }
        }

        // The behavior chosen above becomes the one the next tick and getCurrentBitmap use.
        behavior = nextBehavior
        // When renderThread is the running AnimationThread, the interrupt makes its next sleep
        // throw at once. For kind 5, or with no config, the loop therefore stops after a single
        // update.
        if ((config?.kind ?: 5) == 5) {
            renderThread?.interrupt()
        }
    }

    /**
     * Sleep is added to the time update takes, so the tick rate stays below 1000 / 16 per second.
     */
    inner class AnimationThread : Thread() {
        @Volatile
        var running = true

        override fun run() {
            while (running) {
                try {
                    // PetView reads the current frame under the same lock.
                    synchronized(this@PetAnimator) { update() }
                    sleep(16L)
                } catch (e: InterruptedException) {
                    // An interrupt, such as the one from update for kind 5, ends the loop. Setting
                    // running to false from outside stops the loop only after the current tick.
                    running = false
                }
            }
        }
    }
}
