package ui.session.sprite

import app.pet.state.PetInfo
import app.pet.state.TextRange
import behavior.PetBehavior
import behavior.step.SingleStepBehavior
import behavior.step.StepBehavior

class StandState(petConfig: PetInfo) : PetBehavior(petConfig) {
    override val name: String
        get() = "stand"
    /**
     * Fixed at 2, so createNextBehavior always returns a StepBehavior.
     */
    override val direction: Int = 2
    override val isRepeating: Boolean
        get() = true

    /**
     * Ignores every flag, so name, direction and repetition stay fixed.
     */
    override fun setFlags(
        hasDirection: Boolean,
        hasSegment: Boolean,
        isRepeating: Boolean,
        haseDelay: Boolean,
    ) {
    }

    override fun createFrames(duration: Int): ArrayList<TextRange> {
        val frames = ArrayList<TextRange>()
        for (i in 0 until duration)
            // One frame per unit of duration, with i as the fourth argument; duration 3 gives i =
            // 0, 1, 2.
            frames.add(TextRange("stand", 0, 0, i, 130))
        return frames
    }

    override fun createNextBehavior(): PetBehavior {
        return when (direction) {
            1 -> SingleStepBehavior(petConfig)
            else -> StepBehavior(petConfig)
        }
    }

}
