/*
 * Hosts a single PetView and keeps its layout position in step with the view's own x and y,
 * through a main-thread loop of message 1 repeated every 16ms. showPet replaces any child with a
 * new PetView built from this layout's measured size and starts the loop. pauseMoving stops the
 * loop and the view's animator, and resumeMoving clears the animator's LRU cache and restarts
 * both. Each run of message 1 drops pending copies before it reschedules, so at most one chain
 * runs.
 */
package com.welmetra.talking.widget.pet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.widget.FrameLayout
import app.pet.state.PetInfo
import app.pet.state.PetView
import app.pet.state.ScreenMetrics
import com.welmetra.talking.data.entity.ActivePet

class PetLayout : FrameLayout {

    var petId: Int? = null
        private set

    var petView: PetView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Created on first use and bound to the main looper, so the loop runs on the UI thread
     * whichever thread sends the message.
     */
    private val mPetMoveHandler by lazy {
        Handler(Looper.getMainLooper(), ::handleMoveMessage)
    }

    fun handleMoveMessage(msg: Message): Boolean {
        return when (msg.what) {
            1 -> {
                // Dropping queued copies first means extra sends, such as showPet during a running
                // loop, collapse into one 16ms chain.
                mPetMoveHandler.removeMessages(1)
                petView?.let { pet ->

                    val layoutParams = pet.layoutParams as FrameLayout.LayoutParams
                    // Only x is clamped, to the range 0 through width: with width 1080, x = -20
                    // gives 0 and x = 1200 gives 1080. y is used as it is.
                    val leftMargin = when {
                        pet.x.toInt() < 0 -> 0
                        pet.x.toInt() > width -> width
                        else -> pet.x.toInt()
                    }
                    val topMargin = pet.y.toInt()
                    layoutParams.apply {
                        this.leftMargin = leftMargin
                        this.topMargin = topMargin
                    }

                    // Margins are written into the existing params object on every tick, but
                    // layoutParams is only reassigned, with the scaled size, while the pet is
                    // moving.
                    if (pet.isMoving) {
                        layoutParams.height = pet.getScaleHeight().toInt()
                        layoutParams.width = pet.getScaleWidth().toInt()
                        pet.layoutParams = layoutParams
                    }
                }
                // Rescheduled even when petView is null, so the loop goes on until pauseMoving
                // removes it.
                mPetMoveHandler.sendEmptyMessageDelayed(1, 16L)
                true
            }
            else-> false
        }
    }

    fun pauseMoving() {
        mPetMoveHandler.removeMessages(1)
        petView?.let {
            it.isMoving = false
            it.animator.active = false
        }
    }

    fun resumeMoving() {
        petView?.let {
            // Entries are removed while iterating a snapshot, so the cache itself is not changed
            // during iteration.
            it.animator.cache.lruCache.let { cache->
                cache.snapshot().entries.forEach { entry->
                    cache.remove(entry.key)
                }
            }
        }
        mPetMoveHandler.removeMessages(1)
        petView?.let {
            it.isMoving = true
            it.animator.active = true
        }
        mPetMoveHandler.sendEmptyMessage(1)
    }

    fun showPet(pet: ActivePet, petInfo: PetInfo) {
        // ScreenMetrics gets the measured height, then the measured width; before the first
        // measure pass both are 0.
        val metrics = ScreenMetrics(measuredHeight, measuredWidth)
        val petView = PetView(context, pet, petInfo, metrics)
        this.petView = petView
        petId = pet.petID
        // removeAllViews keeps this layout at one child, the new PetView.
        removeAllViews()
        addView(petView)
        invalidate()
        mPetMoveHandler.sendEmptyMessage(1)
    }
}
