/*
 * Describes the pet's repeating stand pose, which builds frameCount stand frames and then hands
 * over to a step behavior when it ends.
 */
package ui.session.sprite

import app.pet.state.PetInfo
import app.pet.state.PetFrame
import behavior.PetBehavior
import behavior.step.SingleStepBehavior
import behavior.step.StepBehavior

class StandState(petConfig: PetInfo) : PetBehavior(petConfig) {
    override val name: String
        get() = "stand"
    /**
     * Fixed at 2, so the when in createNextBehavior always takes the else branch and returns a
     * StepBehavior.
     */
    override val direction: Int = 2
    override val isRepeating: Boolean
        get() = true

    /**
     * Ignores every edge flag.
     */
    override fun setFlags(
        atTop: Boolean,
        atBottom: Boolean,
        atLeft: Boolean,
        atRight: Boolean,
    ) {
    }

    /**
     * Returns a new list on each call, and the list is empty when frameCount is 0 or less.
     */
    override fun createFrames(frameCount: Int): ArrayList<PetFrame> {
        val frames = ArrayList<PetFrame>()
        for (i in 0 until frameCount)
            // One frame per file, with i as the frame index; frameCount 3 gives i =
            // 0, 1, 2.
            frames.add(PetFrame("stand", 0, 0, i, 130))
        return frames
    }

    override fun createNextBehavior(): PetBehavior {
        return when (direction) {
            1 -> SingleStepBehavior(petConfig)
            else -> StepBehavior(petConfig)
        }
    }

}
